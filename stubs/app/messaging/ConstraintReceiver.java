// Stand-in for WorkManager's BroadcastReceiverConstraintTracker receiver (AAR internals, renamed): hands each broadcast to its tracker.
package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.constraints.BroadcastReceiverConstraintTracker;

public final class ConstraintReceiver extends BroadcastReceiver {
    public final BroadcastReceiverConstraintTracker tracker;

    public ConstraintReceiver(BroadcastReceiverConstraintTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        tracker.onBroadcastReceived(intent);
    }
}
