package tasks;

import android.os.AsyncTask;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import com.dalmelin.notepad.model.Note;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import events.NotesChangedEvent;
import events.ReloadEvent;

/**
 * Kind 0 empties the trash: every trashed note is deleted with its attachments and their files,
 * then the note list reloads.
 */
public final class BackgroundTask extends AsyncTask<Void, Void, Void> {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... params) {
        NotesDatabase database = DatabaseHolder.instance;
        // Sort order 5 does not matter here; the WHERE clause alone picks the trashed notes.
        for (Note note : (ArrayList<Note>) database.queryNotes(5, " WHERE note_trashed = 1 ")) {
            database.deleteNote(note);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the main thread after every delete, so subscribers reload an already emptied
        // trash.
        EventBus.getDefault().post(new NotesChangedEvent());
        EventBus.getDefault().post(new ReloadEvent());
    }
}
