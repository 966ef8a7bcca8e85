/*
 * Records text edits into a linked list of EditRecord nodes behind a sentinel head, and writes a
 * record back into the text for undo. beforeTextChanged captures each change while recording is on
 * and applying is off, merging consecutive same-position edits of one kind into a single node.
 * After each capture, updateUndoState reports undo and redo availability through the editor's
 * UndoControl. undo sets applying so that its own replacement is not recorded.
 */
package app.notes.ui;

import app.home.handlers.NoteEditorController;

import app.messaging.UndoControl;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;

public final class UndoRedoWatcher implements TextWatcher {
    public boolean applying;
    /**
     * Latest record; null or head means there is nothing to undo.
     */
    public EditRecord current;
    public final NoteEditorController editController;

    public final UndoRedoEditText editText;
    /**
     * Sentinel that never holds an edit; the first real record is linked as its next.
     */
    public final EditRecord head = new EditRecord(0, 0, "");
    /**
     * Off by default, so edits are ignored until a caller sets it.
     */
    public boolean recording = false;

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public UndoRedoWatcher(UndoRedoEditText undoRedoEditText, NoteEditorController noteEditorController) {
        this.editText = undoRedoEditText;
        this.editController = noteEditorController;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        if (this.recording && !this.applying) {
            // Before the change, start to start + count still holds the old text, which is saved,
            // and start + after is where the new text will end; replacing 2 chars at 5 with 3
            // gives start 5, end 8 and the 2 old chars.
            EditRecord editRecord = new EditRecord(start, start + after, text.subSequence(start, start + count));
            EditRecord editRecord2 = this.current;
            // The first edit, or one made while history sits at head, hangs off the sentinel and
            // replaces any chain previously linked from head.
            if (editRecord2 == null || editRecord2 == this.head) {
                this.current = editRecord;
                this.head.next = editRecord;
                editRecord.previous = this.head;
            } else if (editRecord2.start == start) {
                // Consecutive edits of the same kind at the same position extend the current record
                if (after < count) {
                    // A deletion following an insertion at the same start begins a new record
                    // flagged as a deletion.
                    if (!editRecord2.deletion) {
                        editRecord2.next = editRecord;
                        editRecord.previous = editRecord2;
                        this.current = editRecord;
                        editRecord.deletion = true;
                    } else {
                        // Repeated deletions at one start extend the record: deleting "a" then "b"
                        // at 3 keeps start 3 and text "ab", in the order removed.
                        editRecord2.end = editRecord.end;
                        editRecord2.text = editRecord2.text.toString() + editRecord.text;
                    }
                } else if (editRecord2.deletion) {
                    editRecord2.next = editRecord;
                    editRecord.previous = editRecord2;
                    this.current = editRecord;
                    editRecord.deletion = false;
                } else {
                    // Another insertion at the same start only moves the end; the saved old text
                    // is left as it was.
                    editRecord2.end = editRecord.end;
                }
            } else {
                editRecord2.next = editRecord;
                editRecord.previous = editRecord2;
                this.current = editRecord;
                // A different start always opens a new record, flagged as a deletion when fewer
                // characters come in than go out.
                editRecord.deletion = after < count;
            }
            updateUndoState();
        }
    }

    /**
     * Reads the watcher attached to the controller's editor, not necessarily this instance: undo
     * is offered when current is a real record, redo when current has a next record.
     */
    public void updateUndoState() {
        UndoRedoEditText undoRedoEditText = (UndoRedoEditText) this.editController.editText;
        UndoStateCallback undoStateCallback = undoRedoEditText.undoRedoListener;
        if (undoStateCallback != null) {
            UndoRedoWatcher undoRedoWatcher = undoRedoEditText.textWatcher;
            EditRecord editRecord = undoRedoWatcher.current;
            ((UndoControl) undoStateCallback).updateNavButtons((editRecord == null || editRecord == undoRedoWatcher.head) ? false : true, editRecord != null && editRecord.next != null);
        }
    }

    public void undo() {
        // Set first so that beforeTextChanged ignores the replace below.
        this.applying = true;
        try {
            Editable text = this.editText.getText();
            EditRecord record = this.current;
            if (record != null) {
                CharSequence replaced = text.subSequence(record.start, record.end);
                // Swaps in place: the range gets the saved text and the record keeps what was
                // there, so a record with start 2, end 5 and text "x" puts "x" at 2, sets end to 3
                // and keeps the three removed characters.
                text.replace(record.start, record.end, record.text);
                record.end = record.start + record.text.length();
                record.text = replaced;
                Selection.setSelection(text, record.end);
            }
        } catch (Exception e) {
            // Any failure, such as a range outside the current text, is only printed, so applying
            // is still reset below.
            e.printStackTrace();
        }
        this.applying = false;
    }
}
