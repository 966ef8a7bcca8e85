package com.dalmelin.notepad.job.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmRescheduleReceiver extends BroadcastReceiver {
    /**
     * Public no-argument constructor lets the system create the receiver.
     */
    public AlarmRescheduleReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
