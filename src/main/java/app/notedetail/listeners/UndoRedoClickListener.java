/*
 * Handles the editor's undo (kind 0) and redo (any other kind) buttons by driving the
 * UndoRedoWatcher attached to the UndoRedoEditText. Both paths call undo() on the watcher,
 * differing in whether current is moved before or after that call, and both finish with
 * updateUndoState.
 */
package app.notedetail.listeners;

import android.view.View;

import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;

import analytics.Analytics;
import app.notes.ui.EditRecord;
import app.notes.ui.UndoRedoWatcher;

public final class UndoRedoClickListener implements View.OnClickListener {

    public final UndoRedoEditText editText;

    public final int kind;

    public UndoRedoClickListener(UndoRedoEditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                Analytics.track("RedoClicked");

                UndoRedoWatcher textWatcher2 = editText.textWatcher;
                // Redo steps current forward to its next record, when one exists, before undo()
                // runs.
                EditRecord current = textWatcher2.current;
                if (current != null) {
                    EditRecord next = current.next;
                    if (next != null) {
                        textWatcher2.current = next;
                    }
                }
                textWatcher2.undo();
                textWatcher2.updateUndoState();
                return;

            case 0:
                Analytics.track("UndoClicked");

                UndoRedoWatcher textWatcher = editText.textWatcher;
                textWatcher.undo();
                // Undo runs first and only then steps current back to its previous record; at the
                // first record current stays put.
                EditRecord current2 = textWatcher.current;
                if (current2 != null) {
                    EditRecord previous = current2.previous;
                    if (previous != null) {
                        textWatcher.current = previous;
                    }
                }
                textWatcher.updateUndoState();
                return;
        }
    }

}
