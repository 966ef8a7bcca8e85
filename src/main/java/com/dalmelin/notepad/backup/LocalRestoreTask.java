/*
 * Ends a local restore for a TaggedHolder, choosing the outcome by mode. Modes 0 to 2 report a
 * parse failure with code 3, mode 4 and any unknown value report a restore failure with code 2,
 * and mode 3 completes the success path by casting the holder's target to BackupActivity.
 */
package com.dalmelin.notepad.backup;

import android.view.View;
import android.widget.Toast;

import analytics.Analytics;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.widget.NoteWidget;

import events.NotesChangedEvent;
import events.ReloadEvent;
import org.greenrobot.eventbus.EventBus;

import ixberia.TaggedHolder;

public final class LocalRestoreTask implements Runnable
{
    public final TaggedHolder activity;
    public final int mode;

    public LocalRestoreTask(TaggedHolder family, int mode)
    {
        this.mode = mode;
        this.activity = family;
    }

    public final void run()
    {
        switch (this.mode)
        {
            case 0:
                BackupException error = new BackupException(3, "parse file failed");
                activity.onRestoreFailed(error);
                break;
            case 1:
                BackupException parseError = new BackupException(3, "parse file failed");
                activity.onRestoreFailed(parseError);
                break;
            case 2:
                BackupException fileError = new BackupException(3, "parse file failed");
                activity.onRestoreFailed(fileError);
                break;
            case 3:
                BackupActivity backupActivity = (BackupActivity) this.activity.target;
                // Clears the running flag and hides the progress view before the success toast is
                // shown.
                backupActivity.localBackupRunning = false;
                backupActivity.loadingProgress.setVisibility(View.GONE);
                Toast.makeText(backupActivity.getApplicationContext(), R.string.alert_restore_succeed, Toast.LENGTH_LONG).show();
                // Both events are posted so that listeners reload the notes, and then the
                // home-screen widgets are redrawn from the restored data.
                EventBus.getDefault().post(new ReloadEvent());
                EventBus.getDefault().post(new NotesChangedEvent());
                NoteWidget.updateAllWidgets(backupActivity);
                Analytics.logEvent("LocalRestoreSucceed");
                break;
            case 4:
            default:
                BackupException restoreError = new BackupException(2, "Restore Note Failed");
                activity.onRestoreFailed(restoreError);
                break;
        }
    }
}
