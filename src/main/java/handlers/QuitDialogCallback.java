package handlers;

import android.app.Activity;

/** What the quit dialog's confirm does: kind 0 finishes the home screen, so the app is left. */
public final class QuitDialogCallback implements Runnable {
    public final Activity activity;
    public final int kind;

    public QuitDialogCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Finishes the activity given to the constructor; when that is the home screen, the app is
        // left.
        activity.finish();
    }
}
