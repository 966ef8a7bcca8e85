package support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.backup.BackupActivity;

/**
 * Tells the user that the last automatic backup failed: kind 1 for lack of storage, 2 for a
 * Google sign-in problem. The button opens the backup screen.
 */
public final class TipRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public TipRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The runnable may run after the activity has gone; showing a dialog then would throw a
        // bad-token error.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Every kind other than 1 shows the sign-in message.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notification_backup_error_title)
                .setMessage(kind == 1 ? R.string.auto_backup_storage_exception_tip : R.string.auto_backup_auth_exception_tip)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(new Intent(activity, BackupActivity.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
