/*
 * Main-thread step of a Drive restore, run with a ProductRequest whose target is the
 * BackupActivity. Action 0 only clears restoreRunning and hides the progress bar, and 1 to 3 show
 * failure toasts without touching that state. Any other value clears the state, shows the finished
 * toast, and tells the rest of the app through EventBus and widget updates that notes changed.
 */
package com.dalmelin.notepad.backup;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.widget.NoteWidget;

import app.ad.splash.ProductRequest;
import events.NotesChangedEvent;
import events.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public final class BackupFinishTask implements Runnable {
    public final int action;
    public final ProductRequest activity;

    public BackupFinishTask(ProductRequest activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProductRequest activity = this.activity;
        switch (action) {
            case 0: {
                // The cast relies on the ProductRequest having a BackupActivity target, as
                // confirmRestore builds it.
                BackupActivity activity2 = (BackupActivity) activity.target;
                activity2.restoreRunning = false;
                activity2.restoreProgress.setVisibility(View.GONE);
                return;
            }
            case 1: {
                Context context = (BackupActivity) activity.target;
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.restore_failed) + " " + context.getString(R.string.try_again), Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                Context context = (BackupActivity) activity.target;
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.no_backup_file), Toast.LENGTH_LONG).show();
                return;
            }
            case 3:
                Toast.makeText(((BackupActivity) activity.target).getApplicationContext(), R.string.restore_failed, Toast.LENGTH_LONG).show();
                return;
            default: {
                BackupActivity activity3 = (BackupActivity) activity.target;
                activity3.restoreRunning = false;
                activity3.restoreProgress.setVisibility(View.GONE);
                Toast.makeText(activity3.getApplicationContext(), R.string.restore_finished, Toast.LENGTH_LONG).show();
                // Both events are posted and every widget is updated so that open screens and home
                // widgets reload the restored notes.
                EventBus.getDefault().post(new NotesChangedEvent());
                EventBus.getDefault().post(new RefreshEvent());
                NoteWidget.updateAllWidgets((Context) activity3);
            }
        }
    }
}
