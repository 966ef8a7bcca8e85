/*
 * Runs the activity's find-next search when Enter or Search is released.
 */
package app.notedetail.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class EnterKeyListener implements View.OnKeyListener {
    private final NoteDetailActivity activity;

    public EnterKeyListener(NoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        NoteDetailActivity activity = this.activity;
        activity.getClass();
        // Only key-up (action 1) of KEYCODE_SEARCH (84) or KEYCODE_ENTER (66) counts. Every other
        // key event returns false, so normal handling goes on.
        if (keyEvent.getAction() != 1 || (i != 84 && i != 66)) return false;
        activity.findNext();
        return true;
    }
}
