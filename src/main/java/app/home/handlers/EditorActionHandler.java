/*
 * Handles the keyboard action key for two screens. Kind 0 is the home search field, where a search
 * action sends the typed text to HomeActivity.postNoteContent. Any other kind treats the owner as
 * NoteDetailActivity and moves focus to its last editor.
 */
package app.home.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import base.BaseActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseActivity owner;

    public EditorActionHandler(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.owner = baseActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        BaseActivity owner = this.owner;
        switch (this.kind) {
            case 0:
                HomeActivity activity = (HomeActivity) owner;
                // The search key or the IME search action runs the search
                // and consumes the event, and other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    HomeActivity.postNoteContent(activity.searchText.getText().toString());
                    return true;
                }
                return false;
            default:
                ((NoteDetailActivity) owner).focusLastEditor();
                return true;
        }
    }
}
