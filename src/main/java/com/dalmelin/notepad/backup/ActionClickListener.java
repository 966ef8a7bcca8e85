/*
 * Routes clicks from the backup screen's buttons to BackupActivity, choosing the branch by the
 * integer fixed at construction. Actions 0 to 2 close the screen or start the Drive restore or
 * backup confirmation. Action 3 asks the system document picker to create a zip file, and any
 * other value opens a content picker to choose a file to restore. Both picker branches return
 * through BackupActivity.onActivityResult under request codes 10070 and 10080.
 */
package com.dalmelin.notepad.backup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalmelin.notepad.R;

import analytics.Analytics;
import app.storage.DatabaseHolder;
import events.AttachmentOpenEvent;
import org.greenrobot.eventbus.EventBus;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; BackupActivity.onCreate passes the values 0 to 4.
     */
    public final int action;
    public final BackupActivity activity;

    public ActionClickListener(BackupActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BackupActivity context = activity;
        switch (action) {
            case 0 -> context.finish();
            case 1 -> context.confirmRestore();
            case 2 -> context.confirmBackup();
            case 3 -> {
                // An empty result from queryNotes(5, "") means there is nothing to back up, so the
                // toast is shown and the picker never opens.
                if (DatabaseHolder.instance.queryNotes(5, "").size() <= 0) {
                    Toast.makeText(context.getApplicationContext(), R.string.no_note, Toast.LENGTH_LONG).show();
                } else {
                    Analytics.logEvent("LocalBackupClicked");
                    Intent createIntent = new Intent();
                    createIntent.setAction(Intent.ACTION_CREATE_DOCUMENT);
                    createIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    createIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    createIntent.setType("application/zip");
                    createIntent.putExtra(Intent.EXTRA_TITLE, LocalBackupHelper.backupFileName);
                    try {
                        // 10070 must equal RC_BACKUP_LOCAL in BackupActivity, where the returned
                        // Uri starts the local backup.
                        context.startActivityForResult(createIntent, 10070);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context.getApplicationContext(), R.string.unsupported_feature, Toast.LENGTH_LONG).show();
                        // Returning here means AttachmentOpenEvent is posted only when the picker
                        // actually launched.
                        return;
                    }
                    EventBus.getDefault().post(new AttachmentOpenEvent());
                }
            }
            default -> {
                Analytics.logEvent("LocalRestoreClicked");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                try {
                    // 10080 must equal RC_RESTORE_LOCAL, which asks for confirmation before the
                    // chosen Uri is restored.
                    context.startActivityForResult(intent, 10080);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context.getApplicationContext(), R.string.unsupported_feature, Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    return;
                }
                EventBus.getDefault().post(new AttachmentOpenEvent());
            }
        }
    }
}
