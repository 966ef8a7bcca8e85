/*
 * Broadcast receiver that logs a "stubborn_received" analytics event for each broadcast it gets,
 * ignoring the intent's contents.
 */
package com.dalmelin.notepad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.Analytics;

public class StubbornReceiver extends BroadcastReceiver {
    public StubbornReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Analytics.logEvent("stubborn_received");
    }
}
