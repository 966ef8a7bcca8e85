/*
 * Wraps an editor's input connection so that ending a batch edit and sending a key event both run
 * EditorText.onTextUpdated before the call reaches the wrapped target. A text commit that throws
 * IndexOutOfBoundsException is swallowed and reported as handled.
 */
package app.input;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnectionWrapper;

public final class EditorInputConnection
extends InputConnectionWrapper {
    public final EditorText owner;
    public final EditorText editor;

    public EditorInputConnection(EditorText editorText, c0.b_2 target, EditorText editorText2) {
        super(target, true);
        this.owner = editorText;
        this.editor = editorText2;
    }

    @Override
    public final boolean beginBatchEdit() {
        this.owner.length();
        return super.beginBatchEdit();
    }

    @Override
    public final boolean commitText(CharSequence charSequence, int n) {
        boolean bl;
        // An out-of-range commit is treated as success, so the input method receives true instead
        // of an exception.
        try {
            bl = super.commitText(charSequence, n);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            bl = true;
        }
        return bl;
    }

    @Override
    public final boolean endBatchEdit() {
        this.owner.length();
        // The update handler runs before the wrapped batch close, whatever that close returns.
        EditorText.onTextUpdated(this.editor);
        return super.endBatchEdit();
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent keyEvent) {
        EditorText.onTextUpdated(this.editor);
        if (keyEvent.getKeyCode() == 67) {
            this.editor.getText().toString();
        }
        return super.sendKeyEvent(keyEvent);
    }
}
