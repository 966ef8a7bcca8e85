/*
 * Opens a tapped attachment in the note detail screen according to its MIME type. Generic files
 * and MP4 videos are sent to an outside app through a VIEW intent. JPEG and PNG images open the
 * gallery screen with every image of the note. AMR audio starts, switches or stops in-place
 * playback through the activity's media player. Any other MIME type does nothing.
 */
package app.notedetail.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import app.attachments.Attachment;

import attachments.AttachmentListAdapter;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.gallery.GalleryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import org.greenrobot.eventbus.EventBus;

import events.AttachmentOpenEvent;

import files.AttachmentFilesKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the screen and the adapter whose position is clicked, so each tap looks up its attachment
 * from the adapter.
 */
public final class AttachmentClickListener implements AdapterView.OnItemClickListener {
    private final NoteDetailActivity activity;
    private final AttachmentListAdapter adapter;

    public AttachmentClickListener(NoteDetailActivity activity, AttachmentListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Intent intent = NoteDetailActivity.savedIntent;
        NoteDetailActivity activity = this.activity;
        activity.getClass();
        Attachment attachment = this.adapter.getItem(i);
        // A position with no item is ignored.
        if (attachment == null) return;

        Uri uri = attachment.uri;
        if ("file/*".equals(attachment.mimeType)) {
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setDataAndType(uri, AttachmentFilesKt.getMimeType(activity, attachment.uri));
            // The flags let the other app read the URI, and its screen isn't kept in the back stack.
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            viewIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The open event is posted before the launch, so it is sent even when no app can
            // handle the intent.
            EventBus.getDefault().post(new AttachmentOpenEvent());
            try {
                activity.startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                activity.showToast(R.string.not_found_app);
                e.printStackTrace();
            }
        } else if ("image/jpeg".equals(attachment.mimeType) || "image/png".equals(attachment.mimeType)) {
            String title = activity.getTitleText();
            ArrayList<Uri> uris = new ArrayList<>();
            int index = 0;
            Iterator<Attachment> it = activity.currentNote.attachments.iterator();
            while (it.hasNext()) {
                Attachment att = it.next();
                if ("image/jpeg".equals(att.mimeType) || "image/png".equals(att.mimeType)) {
                    uris.add(att.uri);
                    if (att.equals(attachment)) {
                        // Records where the tapped image sits among the images only. For example,
                        // with attachments [PNG A, PDF, JPEG B], tapping B gives uris [A, B] and
                        // index 1. If no attachment equals the tapped one, index stays 0.
                        index = uris.size() - 1;
                    }
                }
            }
            Intent galleryIntent = new Intent(activity, GalleryActivity.class);
            galleryIntent.putExtra("gallery_title", title);
            galleryIntent.putExtra("gallery_click_image", index);
            galleryIntent.putParcelableArrayListExtra("gallery_images", uris);
            activity.startActivity(galleryIntent);
        } else if ("audio/amr".equals(attachment.mimeType)) {
            Uri audioUri = attachment.uri;
            MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                // playingView is set before playback starts, so the next tap can tell whether it
                // hit the row already playing.
                activity.playingView = view;
                activity.swapImage(view);
                activity.playAudio(audioUri, view);
            } else if (activity.playingView != view) {
                activity.stopPlayback();
                activity.playingView = view;
                activity.swapImage(view);
                activity.playAudio(audioUri, view);
            } else {
                activity.stopPlayback();
            }
        } else if ("video/mp4".equals(attachment.mimeType)) {
            Intent videoIntent = new Intent("android.intent.action.VIEW");
            Uri videoUri = attachment.uri;
            videoIntent.setDataAndType(videoUri, AttachmentFilesKt.getMimeType(activity, videoUri));
            // The read grant is added only on API level 24 and above.
            if (Build.VERSION.SDK_INT >= 24) {
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            videoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            EventBus.getDefault().post(new AttachmentOpenEvent());
            try {
                activity.startActivity(videoIntent);
            } catch (ActivityNotFoundException e2) {
                activity.showToast(R.string.not_found_app);
                e2.printStackTrace();
            }
        }
    }
}
