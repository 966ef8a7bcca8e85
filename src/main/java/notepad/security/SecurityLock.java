/*
 * App-wide password lock state; SecurityLockHolder keeps one instance. The constructor registers
 * an ActivityLifecycleAction of kind 0, which reads and clears these flags on activity start and
 * schedules lockRunnable on stop. When a password is required, it also registers screen-off and
 * home-key receivers and subscribes to EventBus. Home activities held in listeners are dispatched
 * and dropped by lockAllActivities.
 */
package notepad.security;

import app.home.handlers.HomeHolder;

import app.notedetail.listeners.MultiTaskRunnable;

import common.Prefs;
import util.ViewAnimUtil;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.home.HomeActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import monitor.ActivityMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.AttachmentOpenEvent;

public final class SecurityLock {

    /**
     * A main-looper handler, so lockRunnable runs on the UI thread.
     */
    public final Handler handler;
    public final MultiTaskRunnable lockRunnable;
    /**
     * The iterator of a CopyOnWriteArrayList walks a snapshot, so entries can be removed during
     * lockAllActivities without an exception.
     */
    public final CopyOnWriteArrayList<HomeHolder> listeners;
    // The passed flag: true once unlocked or while no lock is needed; the 2-minute lockRunnable
    // (MultiTaskRunnable 17) clears it.
    public boolean running;
    /**
     * Ensures receivers and the EventBus subscription are set up at most once.
     */
    public boolean registered;
    /**
     * Set by ScreenStateReceiver; the next covered activity start clears it and shows the lock.
     */
    public boolean screenOff;
    /**
     * Set by AttachmentOpenEvent; the next covered activity start clears it.
     */
    public boolean unlocked;

    public SecurityLock() {
        CopyOnWriteArrayList<HomeHolder> listeners = new CopyOnWriteArrayList();
        this.listeners = listeners;
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        MultiTaskRunnable lockRunnable = new MultiTaskRunnable(this, 17);
        this.lockRunnable = lockRunnable;
        this.running = !SecurityLock.isPasswordRequired();
        if (SecurityLock.isPasswordRequired()) {
            // Without a password at construction, this constructor makes no receivers or EventBus
            // subscription.
            this.registerScreenReceivers();
        }
        ActivityMonitor instance = ActivityMonitor.INSTANCE;
        ActivityLifecycleAction action = new ActivityLifecycleAction(this, 0);
        instance.register(action);
    }

    public static boolean isPasswordRequired() {
        boolean enabled = false;
        // A null password short-circuits to false without reading prefs; otherwise the
        // password_access_flag preference decides.
        String password = ViewAnimUtil.getPassword();
        if (password != null) {
            String PASSWORD_ACCESS_FLAG = "password_access_flag";
            enabled = Prefs.getBoolean("password_preferences", PASSWORD_ACCESS_FLAG, false);
        }
        return enabled;
    }

    public final void registerScreenReceivers() {
        if (this.registered) {
            return;
        }
        this.registered = true;
        EventBus bus = EventBus.getDefault();
        bus.register(this);
        IntentFilter screenOffFilter = new IntentFilter();
        screenOffFilter.addAction("android.intent.action.SCREEN_OFF");
        NotepadApplication.instance.registerReceiver(new ScreenStateReceiver(this, 0), screenOffFilter);
        IntentFilter dialogsFilter = new IntentFilter();
        dialogsFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        ContextCompat.registerReceiver(NotepadApplication.instance, new ScreenStateReceiver(this, 1), dialogsFilter, 2);
    }

    /**
     * Sets the passed flag (running), then passes each home activity its own intent and
     * unregisters it, so each is handled only once.
     */
    public final synchronized void lockAllActivities() {
        this.running = true;
        List list = listeners;
        Iterator i = list.iterator();
        while (i.hasNext()) {
            HomeHolder next = (HomeHolder) i.next();
            HomeActivity activity = next.activity;
            Intent intent = activity.getIntent();
            Intent launchIntent = HomeActivity.launchIntent;
            activity.dispatchJumpFrom(intent);
            final SecurityLock lock = SecurityLockHolder.instance;
            // Removal goes through SecurityLockHolder.instance, the same object when this is the
            // held instance. The running iterator keeps its snapshot, so each holder is still
            // visited once.
            lock.removeListener(next);
        }
    }

    /** Called once the right PIN was entered: unlocks and lets waiting home screens route. */
    public final void reset() {
        this.handler.removeCallbacks(this.lockRunnable);
        lockAllActivities();
    }

    /**
     * synchronized is reentrant, so the call from lockAllActivities on the same object does not
     * block.
     */
    public final synchronized void removeListener(HomeHolder listener) {
        listeners.remove(listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttachmentOpenEvent event) {
        // EventBus delivers this on the main thread; it allows the next return without a lock and
        // cancels any pending re-lock.
        this.unlocked = true;
        this.handler.removeCallbacks(this.lockRunnable);
    }
}
