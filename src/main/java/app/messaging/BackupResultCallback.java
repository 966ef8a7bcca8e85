/*
 * Handles the two outcomes of an authorization step for a backup or restore, with retention
 * choosing backup (true) or restore (false). onAuthorized casts the context to BackupActivity. If
 * the result carries a pending intent, it launches that consent screen; otherwise it builds the
 * drive service and moves on to confirm the backup or restore. j stores the retention choice in
 * preferences.
 */
package app.messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;

import R4.f_2;
import com.dalmelin.notepad.backup.BackupActivity;
import m4.b_2;

public final class BackupResultCallback implements f_2{
    public final Context context;
    public final boolean retention;

    public BackupResultCallback(Context context, boolean retention) {
        this.context = context;
        this.retention = retention;
    }

    public void onAuthorized(final Object o) {
        final b_2 authenticationResult = (b_2) o;
        int noAction = BackupActivity.NO_ACTION;
        final BackupActivity backupActivity = (BackupActivity) context;
        backupActivity.getClass();
        PendingIntent pendingIntent = authenticationResult.s;
        // A pending intent means the user still has to grant access
        if (pendingIntent != null) {
            if (pendingIntent == null) {
				return;
			}
            backupActivity.driveHelper = null;
            backupActivity.setAuthResult(null);
            IntentSender intentSender = pendingIntent.getIntentSender();
            // Request code 10010 marks a backup flow and 10000 a restore flow, so the activity's
            // result callback can tell which one to resume; retention true gives 10010.
            int requestCode = retention? 10010 : 10000;
            int flagsMask = 0;
            int flagsValues = 0;
            int extraFlags = 0;
            Bundle options = null;
            try {
                // The outcome comes back to the activity with the request code above. A
                // SendIntentException is only printed, and the drive helper and auth result stay
                // cleared.
                backupActivity.startIntentSenderForResult(intentSender, requestCode, null, flagsMask, flagsValues, extraFlags, options);
            } catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
        }
         else {
            // With no pending intent the result is already authorized, so the drive service is
            // built from it before the confirmation step runs.
            backupActivity.initDriveService(authenticationResult);
            if (retention) {
                backupActivity.confirmBackup();
            } else {
                backupActivity.confirmRestore();
            }
        }
    }

    @Override
    public void j(Object o) {
        Void success = (Void) o;
        // The cast value is not read; only the retention flag is stored under "proxy_retention",
        // and apply writes it asynchronously.
        SharedPreferences.Editor edit = b1.b_2.n(context).edit();
        edit.putBoolean("proxy_retention", retention);
        edit.apply();
    }
}
