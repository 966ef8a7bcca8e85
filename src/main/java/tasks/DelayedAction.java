package tasks;

import com.dalmelin.notepad.SplashActivity;

/**
 * Splash steps posted on its handlers: 2 starts the splash logic (ad check), 1 finishes the
 * splash after HomeActivity was started, 0 re-runs the app-open check.
 */
public final class DelayedAction implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public DelayedAction(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SplashActivity activity = this.activity;
        // Kind 0 and any kind other than 1 or 2 take the default branch and re-post the app-open
        // check.
        switch (kind) {
            case 1:
                activity.finish();
                return;
            case 2:
                // The flag is set before startAdLoading runs, so it already reads true while ad
                // loading starts.
                activity.splashStarted = true;
                activity.startAdLoading();
                return;
            default:
                activity.appOpenStrategy.handler.post(activity.appOpenStrategy.openTask);
                return;
        }
    }
}
