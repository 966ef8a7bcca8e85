/*
 * Edit text that installs an UndoRedoWatcher as its text-change listener at construction. It also
 * keeps an UndoStateCallback that other code sets and reads through the public field.
 */
package com.dalmelin.notepad.home.notedetail.view;

import app.home.handlers.NoteEditorController;

import app.notes.ui.SelectionAwareEditText;
import app.notes.ui.UndoRedoWatcher;
import app.notes.ui.UndoStateCallback;

import android.content.Context;
import android.util.AttributeSet;

public class UndoRedoEditText extends SelectionAwareEditText {

    public final UndoRedoWatcher textWatcher;

    public UndoStateCallback undoRedoListener;

    public UndoRedoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The watcher is registered in the constructor, so every text change after creation passes
        // through it.
        UndoRedoWatcher undoRedoWatcher = new UndoRedoWatcher(this, new NoteEditorController(this, 9));
        this.textWatcher = undoRedoWatcher;
        addTextChangedListener(undoRedoWatcher);
    }

    public void setUndoRedoListener(UndoStateCallback undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }
}
