/*
 * Keeps undo and redo tracking bound to whichever editor has focus. The editor that last had focus
 * stops recording and its nav buttons are disabled. An editor that gains focus becomes
 * focusedEdit, starts recording, and sets the buttons from its own undo history. Losing focus
 * hides the font panel and clears focusedEdit.
 */
package app.notedetail.listeners;

import android.view.View;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;


public final class EditTextFocusListener implements View.OnFocusChangeListener {
    private final NoteDetailActivity activity;
    private final UndoRedoEditText editText;

    public EditTextFocusListener(NoteDetailActivity activity, UndoRedoEditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        NoteDetailActivity activity = this.activity;
        activity.getClass();
        // The previous editor is always shut off first, so at most one editor records edits at a
        // time.
        UndoRedoEditText prev = activity.focusedEdit;
        if (prev != null) {
            prev.textWatcher.recording = false;
            app.notes.ui.UndoStateCallback cb = prev.undoRedoListener;
            if (cb != null) {
                ((app.messaging.UndoControl) cb).updateNavButtons(false, false);
            }
        }
        // Undo is available when the current record differs from head, and redo when the current
        // record has a next. For example, current == head with a next gives undo off and redo on.
        if (z) {
            activity.focusedEdit = editText;
            app.notes.ui.UndoRedoWatcher watcher = editText.textWatcher;
            watcher.recording = true;
            app.notes.ui.UndoStateCallback cb = editText.undoRedoListener;
            if (cb != null) {
                app.messaging.UndoControl ctrl = (app.messaging.UndoControl) cb;
                app.notes.ui.EditRecord current = watcher.current;
                boolean undoEnabled = false;
                if (current != null) {
                    app.notes.ui.EditRecord head = watcher.head;
                    undoEnabled = current != head;
                }
                boolean redoEnabled = false;
                if (current != null) {
                    if (current.next != null) {
                        redoEnabled = true;
                    }
                }
                ctrl.updateNavButtons(undoEnabled, redoEnabled);
            }
        } else {
            // On focus loss the font panel is hidden and no editor is marked focused.
            activity.hideFontPanel();
            activity.focusedEdit = null;
        }
    }
}
