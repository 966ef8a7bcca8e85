package app.ads.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.ads.setup.AdSdkConfig;

import listeners.SdkInitListener;

import notepad.task.TaskRunnable;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the ad SDK set-up: started, finished, the configured network adapters and the
 * listeners waiting for the SDK to be ready.
 */
public final class NoteListHolder {
    public static volatile boolean initStarted;
    public static volatile boolean initialized;
    public static boolean postToMain;
    public static boolean finished;
    public static AdSdkConfig config;
    public static final ArrayList items = new ArrayList();
    public static final CopyOnWriteArrayList<SdkInitListener> initListeners = new CopyOnWriteArrayList<>();

    public static void init(Application application) {
        init(application, config != null ? config : new AdSdkConfig(new ArrayList(), new ArrayList()));
    }

    /**
     * Marks the SDK ready; then, on the main thread, the ad caches start (TaskRunnable 3) and the
     * waiting listeners are told.
     */
    public static synchronized void init(Application application, AdSdkConfig sdkConfig) {
        config = sdkConfig;
        // initStarted is set on every call, even when set-up already ran.
        initStarted = true;
        // Only the first call copies the adapters and posts the start tasks; later calls only
        // replace config.
        if (initialized) {
            return;
        }
        items.clear();
        items.addAll(sdkConfig.adapters);
        initialized = true;
        // Both posts go to the main looper and run in posting order, so the caches start before
        // any listener hears.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new TaskRunnable(3));
        main.post(() -> {
            for (SdkInitListener listener : initListeners) {
                // Removing while iterating is allowed on a CopyOnWriteArrayList; each listener in
                // the snapshot is told once and dropped.
                initListeners.remove(listener);
                listener.onInitComplete();
            }
        });
    }

    public static void setFinished(boolean value) {
        finished = value;
    }
}
