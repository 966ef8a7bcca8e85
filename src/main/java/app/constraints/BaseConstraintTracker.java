/*
 * Base for trackers that keep one observed state value and a set of listeners, both guarded by a
 * single lock object. Subclasses supply getState, startTracking and stopTracking. They push new
 * values through setState, which stores a changed value and hands a snapshot of the listeners to
 * the main-thread executor inside a DeferredRunnable.
 */
package app.constraints;

import app.messaging.DeferredRunnable;
import app.messaging.WorkTaskExecutor;

import android.content.Context;

import executors.TaskExecutor;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import listeners.ConstraintListener;

public abstract class BaseConstraintTracker {
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object state;
    public final WorkTaskExecutor taskExecutor;

    public BaseConstraintTracker(Context context, WorkTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;
        lock = new Object();
        listeners = new LinkedHashSet();
    }

    public final void removeListener(ConstraintListener listener) {
        synchronized (lock) {
            // Tracking stops only when this call really removed the listener and it was the last
            // one; removing an unknown listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract Object getState();

    public final void setState(Object state) {
        synchronized (lock) {
            Object oldState = this.state;
            // A null old state counts as a change, so the first setState always notifies, even
            // when the new value is null as well.
            if (oldState == null || !oldState.equals(state)) {
                this.state = state;
                // The copy fixes who is notified for this value, so listeners added or removed
                // after this point do not affect this delivery.
                final List toNotify = CollectionsKt.toList(listeners);
                TaskExecutor mainThreadExecutor = (TaskExecutor) this.taskExecutor.mainThreadExecutor;
                mainThreadExecutor.execute(new DeferredRunnable(14, toNotify, this));
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
