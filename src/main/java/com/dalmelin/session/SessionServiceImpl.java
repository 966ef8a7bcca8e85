package com.dalmelin.session;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.session.api.SessionService;

import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.ActivityCallback;
import monitor.ActivityMonitor;

/**
 * A user session starts each time the app comes to the foreground, that is when its first
 * activity starts after none was started; then every added callback runs.
 */
@Route(path = "/session/service", name = "SessionService")
public final class SessionServiceImpl implements SessionService, ActivityCallback {
    /**
     * Copy-on-write, so a callback can be added while the list is being walked.
     */
    public final CopyOnWriteArrayList<Runnable> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void init(Context context) {
        ActivityMonitor.INSTANCE.register(this);
    }

    @Override
    public void addCallback(Runnable callback) {
        callbacks.add(callback);
        // Attaches the monitor to the application on each add, so foreground starts are counted
        // for these callbacks.
        ActivityMonitor.INSTANCE.attach(NotepadApplication.instance);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first started activity, a return to the foreground, runs the callbacks.
        if (ActivityMonitor.INSTANCE.started == 1) {
            for (Runnable callback : callbacks) {
                callback.run();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
