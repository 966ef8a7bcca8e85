package com.dalmelin.notepad.job.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import executor.BackgroundExecutor;

import notepad.task.TaskRunnable;

public class AlarmRescheduleReceiver extends BroadcastReceiver {
    /**
     * Public no-argument constructor lets the system create the receiver.
     */
    public AlarmRescheduleReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // After a reboot or a clock change every future reminder is armed again.
        BackgroundExecutor.execute(new TaskRunnable(1));
    }
}
