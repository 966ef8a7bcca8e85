/*
 * One ActivityCallback whose behaviour is chosen by the kind passed in, with target holding the
 * object that kind works on. Kind 0 drives a SecurityLock, kind 1 an IABStrategy and kind 2 the
 * NotepadApplication. For the lock, onActivityStarted decides whether to show the lock screen.
 * onActivityStopped schedules re-locking once ActivityMonitor counts no started activities.
 */
package notepad.security;

import android.app.Activity;

import app.core.ObjectHolder;
import app.tasks.NotepadTask;

import analytics.Analytics;

import executor.BackgroundExecutor;

import com.dalmelin.iab.strategy.IABStrategy;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.home.notedetail.WidgetNoteDetailActivity;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import lifecycle.ActivityCallback;

import monitor.ActivityMonitor;

import notepad.task.TaskRunnable;

import util.ViewAnimUtil;

public final class ActivityLifecycleAction implements ActivityCallback {
    public final int kind;
    public final Object target;

    public ActivityLifecycleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0: {
                SecurityLock lock = (SecurityLock) this.target;
                boolean unlocked = lock.unlocked;
                // Activities implementing SplashCallback are never covered, and nothing happens
                // while no password is required.
                if (!(activity instanceof SplashCallback) && SecurityLock.isPasswordRequired()) {
                    if (lock.screenOff) {
                        // Screen went off or home was pressed: ask for the password again
                        lock.screenOff = false;
                        lock.unlocked = false;
                        lock.running = false;
                        ViewAnimUtil.showSecurityLock(activity);
                    } else if (lock.unlocked || lock.running) {
                        // After an attachment was opened (unlocked) or once already passed
                        // (running), the one-shot unlocked flag is cleared. reset then cancels the
                        // pending re-lock and sets running again, so no lock screen appears.
                        lock.unlocked = false;
                        lock.reset();
                    } else {
                        // Neither flag is set, so the lock is shown and its display is logged.
                        ViewAnimUtil.showSecurityLock(activity);
                        Analytics.logEvent("SecurityLockShowed");
                    }
                }
                return;
            }
            case 1: {
                Object object = this.target;
                // Schedules NotepadTask kind 0 for the IABStrategy on its main handler 100 ms
                // later.
                Objects.toString(((IABStrategy) object).iabService);
                ((IABStrategy) object).mainHandler.postDelayed(new NotepadTask(((IABStrategy) object), 0), 100);
                return;
            }
            case 2: {
                // Runs TaskRunnable 11 on the background executor each time an activity starts.
                BackgroundExecutor.post(new TaskRunnable(11));
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0: {
                SecurityLock lock = (SecurityLock) this.target;
                // Lock again after two minutes in the background
                lock.handler.removeCallbacks(lock.lockRunnable);
                // The removeCallbacks above keeps at most one pending lockRunnable. A new delay is
                // posted only when ActivityMonitor reports zero started activities and a password
                // is required.
                if (ActivityMonitor.INSTANCE.started == 0 && SecurityLock.isPasswordRequired()) {
                    lock.handler.postDelayed(lock.lockRunnable, 120000);
                }
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                // Clears the static sticker note id, then posts NotepadTask kind 2, wrapping the
                // application in an ObjectHolder, 2000 ms later.
                WidgetNoteDetailActivity.stickerNoteId = null;
                ((NotepadApplication) this.target).mainHandler.postDelayed(new NotepadTask(new ObjectHolder(this.target), 2), 2000);
                return;
            }
            default: {
                // Any other kind hands NotepadTask kind 4, built on this callback, to the
                // background thread pool.
                NotepadTask task = new NotepadTask(this, 4);
                BackgroundExecutor instance = BackgroundExecutor.getInstance();
                ((ThreadPoolExecutor) instance.threadPool).execute(task);
                return;
            }
        }
    }

    private final void notifyActivity(Activity activity) {
    }

}
