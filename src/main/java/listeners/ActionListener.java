package listeners;

import android.view.View;

import app.notedetail.listeners.ActionRunnable;
import executor.BackgroundExecutor;

import com.dalmelin.notepad.toggle.ToggleCloseConfirmActivity;

/** The buttons of the toggle close confirmation: 0 keeps the toggle, 1 turns it off. */
public final class ActionListener implements View.OnClickListener {
    public final ToggleCloseConfirmActivity activity;
    public final int kind;

    public ActionListener(ToggleCloseConfirmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // Only kind 1 does work. It passes the application context, so the background job does
            // not hold the finishing activity.
            BackgroundExecutor.execute(new ActionRunnable(activity.getApplicationContext(), false));
        }
        activity.finish();
    }
}
