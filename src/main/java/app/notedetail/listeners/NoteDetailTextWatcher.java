/*
 * Reacts to edits in the note screen in one of two ways chosen by mode: mode 0 calls
 * preloadIfNeeded after each change, and any other mode clears the search position on each change.
 * beforeTextChanged does nothing in either mode.
 */
package app.notedetail.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class NoteDetailTextWatcher implements TextWatcher {
    public final NoteDetailActivity activity;
    public final int mode;

    public NoteDetailTextWatcher(NoteDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                Intent savedIntent = NoteDetailActivity.savedIntent;
                activity.preloadIfNeeded();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                // After an edit, stored search offsets may no longer match the text, so the index
                // goes back to -1 and the offset to 0 and the next search starts over.
                activity.lastSearchIndex = -1;
                activity.searchOffset = 0;
                break;
            }
        }
    }
}
