package listitem;

import android.view.LayoutInflater;
import android.view.View;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import com.dalmelin.notepad.model.Note;

import dialog.ActionDialog;

import notelist.NoteActionClickListener;
import notelist.NoteListFragment;

/**
 * Long-press on a note row: a dialog with the note's actions, each handled by
 * NoteActionClickListener (0 delete forever, 1 archive or unarchive, 2 move to trash; a trashed
 * note offers only delete forever).
 */
public final class NoteLongClickListener implements View.OnLongClickListener {
    public final AbsNoteListAdapter adapter;
    public final Note note;
    public final int position;

    public NoteLongClickListener(AbsNoteListAdapter adapter, Note note, int position) {
        this.adapter = adapter;
        this.note = note;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no ad loader there is no fragment to act on. Returning false leaves the long-press
        // unconsumed.
        if (adapter.adLoader == null) {
            return false;
        }
        // The loader's fragment must be a NoteListFragment, or this cast throws
        // ClassCastException.
        NoteListFragment fragment = (NoteListFragment) adapter.adLoader.fragment;
        ActionDialog dialog = new ActionDialog(v.getContext());
        // Inflated without a parent; the dialog supplies one in setContentView.
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_note_actions, null);
        view.findViewById(R.id.note_action_delete).setOnClickListener(new NoteActionClickListener(fragment, note, dialog, 0));
        View archive = view.findViewById(R.id.note_action_archive);
        archive.setOnClickListener(new NoteActionClickListener(fragment, note, dialog, 1));
        ((android.widget.TextView) archive).setText(note.archived ? R.string.note_action_unarchive : R.string.note_action_archive);
        archive.setVisibility(note.deleted ? View.GONE : View.VISIBLE);
        View trash = view.findViewById(R.id.note_action_trash);
        trash.setOnClickListener(new NoteActionClickListener(fragment, note, dialog, 2));
        trash.setVisibility(note.deleted ? View.GONE : View.VISIBLE);
        dialog.setContentView(view);
        dialog.show();
        // True consumes the long-press, so no click follows it.
        return true;
    }
}
