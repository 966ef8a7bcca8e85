/*
 * Handles auto-backup broadcasts by moving the work to BackgroundExecutor. The success action runs
 * TaskRunnable(8), and the auth and storage exception actions run BackupNotifyTask with the action
 * string so it can tell the two apart. Intents with an empty or unknown action are ignored.
 */
package com.dalmelin.notepad.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import executor.BackgroundExecutor;
import notepad.task.TaskRunnable;

public class BackupReceiver extends BroadcastReceiver {
    public static final int NO_ACTION = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        switch (action) {
            case "smart.note.auto.backup.succeed":
                BackgroundExecutor.execute(
                        new TaskRunnable(8));
                return;
            case "smart.note.auto.backup.auth.exception":
            case "smart.note.auto.backup.storage.exception":
                BackgroundExecutor.execute(
                        new BackupNotifyTask(this, action));
                return;
        }
    }
}
