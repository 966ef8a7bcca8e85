package app.text;

import android.view.inputmethod.InputConnection;

import com.dalmelin.notepad.views.checkview.view.MultiLine;

/** The input connection of a checklist row editor, passing everything to the editor's own connection. */
public final class InputConnectionWrapper extends android.view.inputmethod.InputConnectionWrapper {
    public final MultiLine view;

    public InputConnectionWrapper(MultiLine view, InputConnection target) {
        // true makes the wrapper mutable, so its target connection can be replaced later.
        super(target, true);
        this.view = view;
    }
}
