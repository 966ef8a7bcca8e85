/*
 * Gives a view a click handler that consumes taps while changing no state, whatever caseId it was
 * built with.
 */
package app.notedetail.listeners;

import android.view.View;

import com.dalmelin.notepad.home.notedetail.view.NoteSavedTipView;

/**
 * Click listener that consumes clicks without doing anything.
 */
public final class ClickNoOpListener implements View.OnClickListener {
    private final int caseId;

    public ClickNoOpListener(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0:
                break;
            default:
                int state = NoteSavedTipView.ZERO;
                break;
        }
    }
}
