/*
 * Tracker whose state changes arrive as system broadcasts. startTracking registers one
 * ConstraintReceiver on the application context with the subclass's IntentFilter, and stopTracking
 * unregisters that same receiver. Subclasses turn each received Intent into a state through
 * onBroadcastReceived.
 */
package app.constraints;

import app.messaging.ConstraintReceiver;
import app.messaging.WorkTaskExecutor;

import androidx.work.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker extends BaseConstraintTracker {
    public final ConstraintReceiver receiver;

    public BroadcastReceiverConstraintTracker(Context context, WorkTaskExecutor taskExecutor) {
        super(context, taskExecutor);
        this.receiver = new ConstraintReceiver(this, 3);
    }

    @Override
    public final void startTracking() {
        Logger logger = Logger.get();
        int i = BroadcastReceiverTrackerTag.flag;
        IntentFilter filter = getIntentFilter();
        appContext.registerReceiver(receiver, filter);
    }

    @Override
    public final void stopTracking() {
        Logger logger = Logger.get();
        int i = BroadcastReceiverTrackerTag.flag;
        ConstraintReceiver broadCastReceiver = receiver;
        // Android throws IllegalArgumentException if this receiver is not currently registered, so
        // stopTracking must follow a matching startTracking.
        appContext.unregisterReceiver(broadCastReceiver);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceived(Intent intent);
}
