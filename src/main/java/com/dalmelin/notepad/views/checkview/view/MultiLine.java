/*
 * An input text view that wraps the connection it gives the keyboard in an InputConnectionWrapper
 * bound to this view, and keeps an EditTextEventListener in a public field.
 */
package com.dalmelin.notepad.views.checkview.view;

import app.text.InputConnectionWrapper;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.input.EditorInputConnection;
import app.input.InputEditText;
import app.events.EditTextEventListener;

public class MultiLine extends InputEditText {
    public EditTextEventListener eventListener;

    public MultiLine(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Only on API levels 26 and 27 does the view switch to a software layer; other levels keep
        // the default layer type.
        int i = Build.VERSION.SDK_INT;
        if (i == 26 || i == 27) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // Clearing IME_FLAG_NO_ENTER_ACTION lets the keyboard show the editor action on its enter
        // key.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        // The cast requires the superclass to return an EditorInputConnection; any other type
        // throws ClassCastException.
        return new InputConnectionWrapper(this, (EditorInputConnection) inputConnection);
    }

    public void setEditTextEventListener(EditTextEventListener editTextEventListener) {
        this.eventListener = editTextEventListener;
    }

}
