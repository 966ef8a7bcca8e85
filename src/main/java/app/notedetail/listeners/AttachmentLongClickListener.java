/*
 * Handles a long press on an attachment by opening an action menu, unless a media player exists.
 * The menu offers remove, save photo, show in default apps and open externally. Each entry gets a
 * DialogActionClickListener carrying the dialog, the pressed position and an action code from 0 to
 * 3.
 */
package app.notedetail.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.attachments.Attachment;

import attachments.AttachmentListAdapter;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import dialog.ActionDialog;

/**
 * Shows the attachment action menu unless audio playback is active.
 */
public final class AttachmentLongClickListener implements AdapterView.OnItemLongClickListener {
    private final NoteDetailActivity activity;
    private final AttachmentListAdapter adapter;

    public AttachmentLongClickListener(NoteDetailActivity activity, AttachmentListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        NoteDetailActivity activity = this.activity;
        boolean result;
        // While the activity holds a media player, the long press is left unconsumed and no menu
        // is shown.
        if (activity.mediaPlayer != null) {
            result = false;
        } else {
            ActionDialog dialog = new ActionDialog(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            // The menu layout is inflated with no parent, so ActionDialog takes the view as its
            // content.
            View menuContent = inflater.inflate(R.layout.action_menu_attach, null);

            TextView removeBtn = menuContent.findViewById(R.id.remove_attach);
            // Action code 0 is remove. Codes 1 to 3 follow below for save photo, default apps and
            // open externally.
            removeBtn.setOnClickListener(
                    new DialogActionClickListener(activity, dialog, i, this.adapter, 0));

            TextView savePhotoBtn = menuContent.findViewById(R.id.save_photo);
            AttachmentListAdapter adapter = this.adapter;
            // The position is checked against the item count before getItem is called. The save
            // option is made visible only for JPEG or PNG items.
            if (i < adapter.items.size()) {
                Attachment attachment = adapter.getItem(i);
                String mime = attachment.mimeType;
                if ("image/jpeg".equals(mime) || "image/png".equals(mime)) {
                    savePhotoBtn.setVisibility(View.VISIBLE);
                }
            }
            // The listener is attached whether or not the save option is visible.
            savePhotoBtn.setOnClickListener(
                    new DialogActionClickListener(activity, dialog, i, this.adapter, 1));

            TextView defaultApps = menuContent.findViewById(R.id.show_in_default);
            defaultApps.setOnClickListener(
                    new DialogActionClickListener(activity, dialog, i, this.adapter, 2));

            TextView openExt = menuContent.findViewById(R.id.open_in_ext);
            openExt.setOnClickListener(
                    new DialogActionClickListener(activity, dialog, i, this.adapter, 3));

            dialog.setContentView(menuContent);
            dialog.show();
            // Any selection held by the tip helper is cleared once the menu is on screen.
            if (activity.tipHelper != null) {
                activity.tipHelper.clearSelection();
            }
            // Returning true consumes the long press.
            result = true;
        }
        return result;
    }
}
