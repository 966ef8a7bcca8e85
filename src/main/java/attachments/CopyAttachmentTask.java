/*
 * Copies the data behind a uri into a cache file on a background thread and turns the copy into an
 * Attachment for NoteDetailActivity. doInBackground tries the content resolver first, then
 * filesystem paths, and reports failures to CrashReporter. A successful copy gets a FileProvider
 * uri on API 24 and later, a file uri before that, and one fixed type per media kind.
 * onPostExecute runs on the main thread and adds the attachment or shows an error while the
 * activity is alive; if the activity is gone, it deletes the copy.
 */
package attachments;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import androidx.core.content.FileProvider;

import app.attachments.Attachment;
import app.startup2.StartupTask;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import crash.CrashReporter;

import files.AttachmentFilesKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;

public final class CopyAttachmentTask extends AsyncTask {
    /**
     * Used only to check in onPostExecute whether the activity is still alive; the actual calls go
     * through the activity field.
     */
    public final WeakReference activityRef;
    public final NoteDetailActivity activity;
    public final Uri uri;

    public CopyAttachmentTask(NoteDetailActivity activity, Uri uri, NoteDetailActivity activity2) {
        this.activityRef = new WeakReference(activity);
        this.uri = uri;
        this.activity = activity2;
    }

    public final Object doInBackground(
             Object[] params) {
        String mimeType;
        Attachment attachment;
        NotepadApplication context = NotepadApplication.instance;
        Uri uri = this.uri;
        // Kept as the attachment's name; the second lookup feeds only the extension.
        String name = AttachmentFilesKt.getDisplayName(context, uri);
        String fileName = AttachmentFilesKt.getDisplayName(context, uri);
        String extension = "";

        if (!TextUtils.isEmpty(fileName)) {
            // The extension keeps its dot and is lowercased: photo.JPG gives .jpg. A name without
            // a dot, or an empty name, gives an empty string.
            int dotPosition = fileName.lastIndexOf(".");
            if ((dotPosition == -1) == false) {
                extension = fileName.substring(dotPosition);
            }
        }
        String name2 = extension.toLowerCase(Locale.getDefault());
        File file = null;

        // When storage is unavailable, file stays null, so the task returns null and only the
        // StartupTask below runs.
        if (AttachmentFilesKt.isStorageAvailable()) {
            file = AttachmentFilesKt.createCacheFile(context, name2);

            InputStream is = null;
            FileOutputStream os = null;
            try {
                is =context.getContentResolver().openInputStream(uri);
                os = new FileOutputStream(file);
                AttachmentFilesKt.copyStream(is, os);

            } catch (IOException e) {
                // The content resolver failed, so read a non-content URI from its path instead
                try {
                    // A content uri has no path to fall back on, so it goes straight to the outer
                    // FileNotFoundException handler and is reported with suffix -2.
                    if ("content".equals(uri.getScheme())) {
                        throw new FileNotFoundException(uri.toString());
                    }
                    // First tries the path from getFilePath; a NullPointerException there falls
                    // back to the uri's raw path.
                    try {
                        is = new FileInputStream(AttachmentFilesKt.getFilePath(context, uri));
                        os = new FileOutputStream(file);
                        AttachmentFilesKt.copyStream(is, os);
                    } catch (NullPointerException nullPointer) {
                        try {
                            is = new FileInputStream(uri.getPath());
                            os = new FileOutputStream(file);
                            AttachmentFilesKt.copyStream(is, os);
                        } catch (FileNotFoundException pathNotFound) {

                            // Every report reuses the first IOException's message and stack trace;
                            // the -1, -2 and -3 suffixes show which path failed.
                            AndroidRuntimeException nullPointerException = new AndroidRuntimeException(e.getMessage() + "-1");
                            nullPointerException.setStackTrace(e.getStackTrace());
                            CrashReporter.getInstance().report(nullPointerException);

                            // A null file makes doInBackground return null, which onPostExecute
                            // treats as a failed copy.
                            file=null;

                        }
                    }
                } catch (FileNotFoundException notFound) {

                        // Also reached when getFilePath's path cannot be opened, since that
                        // FileNotFoundException is not a NullPointerException.
                        AndroidRuntimeException exception = new AndroidRuntimeException(e.getMessage() + "-2");
                        exception.setStackTrace(e.getStackTrace());
                        CrashReporter.getInstance().report(exception);

                    file=null;

                }
            } catch (Exception e) {
                // Any other exception from the first attempt is reported with suffix -3, and no
                // fallback is tried.
                AndroidRuntimeException exception = new AndroidRuntimeException(e.getMessage() + "-3");
                exception.setStackTrace(e.getStackTrace());
                CrashReporter.getInstance().report(exception);
                file = null;
            } finally {
                // Closes whichever streams the last attempt opened; close failures are ignored so
                // they cannot change the result.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException ignored) {
                }
            }
        } else {
            // Posted to the main looper because doInBackground runs off the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new StartupTask(context, 4));
        }

        if (file == null) {

            attachment = null;
        } else {
            Uri fileUri;
            // On API 24 and later, the copy is exposed through the FileProvider authority built
            // from the package name.
            if (Build.VERSION.SDK_INT >= 24) {
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            // Copied attachments get one fixed type per media kind
            mimeType = AttachmentFilesKt.getMimeType(context, uri);
            if (mimeType != null) {
                if (mimeType.contains("image/")) {
                    mimeType = "image/jpeg";
                } else if (mimeType.contains("audio/")) {
                    mimeType = "audio/amr";
                } else if (mimeType.contains("video/")) {
                    mimeType = "video/mp4";
                } else {
                    mimeType = "file/*";
                }
            }
            attachment = new Attachment(fileUri, mimeType);
            attachment.name = name;
        }
        return attachment;
    }

    public final void onPostExecute(Object temp) {
        Attachment attachment = (Attachment) temp;

        // The weak reference decides liveness: an activity that has been collected or is finishing
        // gets neither a toast nor an attachment.
        if (this.activityRef.get() != null && !((Activity) this.activityRef.get()).isFinishing()) {
            if (attachment == null) {
                // A failed copy is reported only when the activity is not saving, has a current
                // note and is not finishing.
                if (!this.activity.saving && this.activity.currentNote != null) {
                    if (!this.activity.isFinishing()) {
                        this.activity.showToast(R.string.error_adding_attachment);
                    }
                }
            } else if (!this.activity.saving) {
                // A successful copy is added only while the activity is not saving.
                this.activity.addAttachment(attachment);
            }
        } else if (attachment != null) {//The notedetailactivity has been gone
            // No activity will take the copy, so its file is deleted through its uri.
            AttachmentFilesKt.deleteFile(NotepadApplication.instance, attachment.uri);
        }


    }
}
