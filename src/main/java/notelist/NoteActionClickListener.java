/*
 * Applies one action picked in a note's action dialog. Every branch wraps the note in a
 * one-element list, builds a NoteUpdateTask for it, sets the task's value and runs it. It then
 * takes the note out of the fragment's list and closes the dialog.
 */
package notelist;

import android.view.View;

import app.notes.tasks.NoteUpdateTask;

import com.dalmelin.notepad.model.Note;

import java.util.Collections;
import java.util.List;

import dialog.ActionDialog;

import checks.ArgumentChecksKt;

/**
 * Handles a choice from the per-note dialog. Mode 0 sends update kind 1, mode 1 sends kind 0 with
 * the archive state toggled, and any other mode sends kind 2.
 */
public final class NoteActionClickListener implements View.OnClickListener {
    /**
     * Set by whoever builds the listener and fixed for its lifetime; it selects the update kind.
     */
    public final int mode;
    public final NoteListFragment fragment;
    public final Note note;
    public final ActionDialog dialog;

    public NoteActionClickListener(NoteListFragment fragment, Note note, ActionDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.note = note;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NoteListFragment fragment = this.fragment;
                // Throws NullPointerException here if no fragment was supplied, before any update
                // runs.
                fragment.getClass();
                Note note = this.note;
                List list = Collections.singletonList(note);
                ArgumentChecksKt.checkNotNullParameter(list, "notes");
                // The first constructor argument is 0 in all three branches; only the second, the
                // update kind, differs.
                NoteUpdateTask task = new NoteUpdateTask(0, 1, list);
                task.value = true;
                task.runTask();
                // The row is removed right after runTask returns, without waiting on any result,
                // so the list changes in every mode, the archive toggle included.
                fragment.removeNote(note);
                // Dismissing comes last, so the dialog stays open if an earlier step throws.
                this.dialog.dismiss();
                return;
            case 1:
                NoteListFragment fragment2 = this.fragment;
                fragment2.getClass();
                Note note2 = this.note;
                // The archive state toggles: an archived note is updated with false and any other
                // with true.
                boolean z = !note2.archived;
                List list2 = Collections.singletonList(note2);
                ArgumentChecksKt.checkNotNullParameter(list2, "notes");
                NoteUpdateTask task2 = new NoteUpdateTask(0, 0, list2);
                task2.value = z;
                task2.runTask();
                fragment2.removeNote(note2);
                this.dialog.dismiss();
                return;
            default:
                NoteListFragment fragment3 = this.fragment;
                fragment3.getClass();
                Note note3 = this.note;
                List list3 = Collections.singletonList(note3);
                ArgumentChecksKt.checkNotNullParameter(list3, "notes");
                NoteUpdateTask task3 = new NoteUpdateTask(0, 2, list3);
                task3.value = true;
                task3.runTask();
                fragment3.removeNote(note3);
                this.dialog.dismiss();
        }
    }
}
