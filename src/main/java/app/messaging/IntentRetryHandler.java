/*
 * Retries a message dispatch once when, on Android O or later, the first attempt produced 402, and
 * returns the new dispatch task mapped to 403 by DispatchAdapter kind 0; any other result passes
 * the original task through.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;

import executors.TaskExecutor;
import platform.PlatformVersion;
import tasks.PendingTask;
import tasks.TaskContinuation;

public final class IntentRetryHandler implements TaskContinuation {
    public final Context context;
    public final Intent intent;
    public final boolean useForeground;

    public IntentRetryHandler(Context context, Intent intent, boolean useForeground) {
        this.context = context;
        this.intent = intent;
        this.useForeground = useForeground;
    }

    @Override
    public Object then(PendingTask task) {
        // The version check comes first, so the Integer result is read only on O or later.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return MessageDispatcher.dispatch(this.context, this.intent, this.useForeground).continueWith(new TaskExecutor(1), new DispatchAdapter(0));
        }
        return task;
    }
}
