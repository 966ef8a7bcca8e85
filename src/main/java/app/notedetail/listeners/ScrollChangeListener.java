/*
 * Reacts to scrolling by queueing the activity's animation runnable on its handler.
 */
package app.notedetail.listeners;

import android.view.View;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    private final NoteDetailActivity activity;

    public ScrollChangeListener(NoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        NoteDetailActivity activity = this.activity;
        // The work is posted rather than run inline, so it runs after the current scroll callback.
        // Each scroll event queues the runnable again.
        activity.handler.post(activity.animationRunnable);
    }
}
