/*
 * Sends the full search text to HomeActivity.postNoteContent after every change, including
 * programmatic ones such as clearing the field. The before-change and on-change hooks do nothing.
 */
package app.home.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmelin.notepad.home.HomeActivity;

public final class SearchTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        HomeActivity.postNoteContent(text);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
