package monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalmelin.notepad.NotepadApplication;

import java.util.concurrent.CopyOnWriteArrayList;

import i2.ActivityStack;
import lifecycle.ActivityCallback;

/**
 * The app's activity lifecycle callbacks: keeps ActivityStack and passes starts and stops on to
 * each registered ActivityCallback. Registers itself with the application on first use.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    public static final ActivityMonitor INSTANCE = new ActivityMonitor();

    /**
     * Copy-on-write, so a callback can be added while starts and stops are being delivered.
     */
    public final CopyOnWriteArrayList<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    /** Activities started and not yet stopped; 0 while the app is in the background. */
    public int started;
    private Application attachedTo;

    public synchronized void register(ActivityCallback callback) {
        callbacks.add(callback);
        // If NotepadApplication.instance is null, attach ignores it and nothing is tracked until
        // attach gets an application.
        attach(NotepadApplication.instance);
    }

    /** Receives the activity lifecycle of the application (once per application). */
    public synchronized void attach(Application application) {
        // Registering twice with one application would deliver every event twice. A new
        // application resets the count and the stack.
        if (application != null && attachedTo != application) {
            attachedTo = application;
            started = 0;
            ActivityStack.activities.clear();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Start checks again, so an activity created before attach still enters the stack once it
        // starts.
        if (!ActivityStack.activities.contains(activity)) {
            ActivityStack.activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!ActivityStack.activities.contains(activity)) {
            ActivityStack.activities.add(activity);
        }
        started++;
        for (ActivityCallback callback : callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0 because stops still arrive for activities that started before attach and
        // were never counted.
        started = Math.max(0, started - 1);
        for (ActivityCallback callback : callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only destroy removes an activity; a stopped activity stays in the stack.
        ActivityStack.activities.remove(activity);
    }
}
