/*
 * Forwards every text change to EditorText.onTextUpdated for the held MultiLine view, while the
 * before and after callbacks do nothing.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmelin.notepad.views.checkview.view.MultiLine;

public final class TextChangeListener
implements TextWatcher {
    /**
     * Must be assigned before the watcher is attached, since onTextChanged passes it on with no
     * null check.
     */
    public MultiLine view;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        EditorText.onTextUpdated(this.view);
    }
}
