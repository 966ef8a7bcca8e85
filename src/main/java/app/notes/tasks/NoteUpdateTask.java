/*
 * Applies one bulk change to a snapshot of notes in the background, then refreshes listeners on
 * the main thread. doInBackground visits each note in turn and either sets a flag column on its
 * table_notes row, matched by note_id, or deletes it, posting a PostAction to the main looper per
 * note when value is true. onPostExecute reaches handleResult for every mode; that calls
 * notifyChanges, which posts NotesChangedEvent unless postChangeEvent is off and always refreshes
 * all widgets, and modes 0 and 2 also post WidgetsChangedEvent.
 */
package app.notes.tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.NoteWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import events.NotesChangedEvent;
import app.events.WidgetsChangedEvent;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import checks.ArgumentChecksKt;
import app.util.PostAction;

/**
 * mode 0 sets note_archived, 1 deletes, any other value sets note_trashed, all from value for each
 * note in the list.
 */
public final class NoteUpdateTask extends AsyncTask {
    /**
     * Copied from the caller's list in the constructor, so adding or removing notes there
     * afterwards does not change what is processed.
     */
    public final ArrayList notes;
    public final int mode;
    /**
     * Defaults to false, which clears the archived or trashed flag; in mode 1 the note is deleted
     * either way and value only decides whether a PostAction is posted.
     */
    public boolean value;
    public boolean postChangeEvent;

    public NoteUpdateTask(int mode, List allNotes) {
        this.mode = mode;
        this.postChangeEvent = true;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(allNotes);
        this.notes = arrayList;
    }

    public final void handleResult(Void result) {
        switch (this.mode) {
            case 0: {
                notifyChanges(result);
                EventBus eventBus = EventBus.getDefault();
                WidgetsChangedEvent widgetsChangedEvent = new WidgetsChangedEvent();
                eventBus.post(widgetsChangedEvent);
                return;
            }
            case 2: {
                notifyChanges(result);
                EventBus eventBus = EventBus.getDefault();
                WidgetsChangedEvent widgetsChangedEvent = new WidgetsChangedEvent();
                eventBus.post(widgetsChangedEvent);
                return;
            }
            default:
                notifyChanges(result);
                return;
        }
    }

    /**
     * Casts and forwards to handleResult, so modes other than 0 and 2 end up with the same
     * handling.
     */
    public final void dispatchResult(Object result) {
        handleResult((Void) result);
    }

    public final void notifyChanges(Void result) {
        if (this.postChangeEvent) {
            EventBus eventBus = EventBus.getDefault();
            NotesChangedEvent notesChangedEvent = new NotesChangedEvent();
            eventBus.post(notesChangedEvent);
        }
        NoteWidget.updateAllWidgets(NotepadApplication.instance);
    }

    /**
     * Passes the snapshot as the only param; an AsyncTask instance executes once, so a second call
     * throws IllegalStateException.
     */
    public final void runTask() {
        execute(new List[]{this.notes});
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only params[0] is read; notes are changed one by one, so a failure on one note leaves
        // the earlier notes already updated.
        for (Iterator iterator = ((List[]) params)[0].iterator(); iterator.hasNext();) {
            Note note = (Note) iterator.next();
            int i = this.mode;
            ArgumentChecksKt.requireNotNullParameter(note, "note");
            switch (i) {
                case 0: {
                    NotesDatabase notesDatabase = DatabaseHolder.instance;
                    ContentValues contentValues = new ContentValues();
                    boolean flag = this.value;
                    contentValues.put("note_archived", Boolean.valueOf(flag));
                    SQLiteDatabase database = notesDatabase.openDatabase(true);
                    ArgumentChecksKt.requireNonNullObject(database);
                    database.update("table_notes", contentValues, "note_id = ?", new String[]{note.id.toString()});
                    Handler handler = new Handler(Looper.getMainLooper());
                    if (flag) {
                        handler.post(new PostAction(5));
                    }
                    break;
                }
                case 1: {
                    DatabaseHolder.instance.deleteNote(note);
                    if (this.value) {
                        new Handler(Looper.getMainLooper()).post(new PostAction(6));
                    }
                    break;
                }
                default: {
                    NotesDatabase notesDatabase = DatabaseHolder.instance;
                    ContentValues contentValues = new ContentValues();
                    boolean flag = this.value;
                    contentValues.put("note_trashed", Boolean.valueOf(flag));
                    // Example: trashing stores the current time in milliseconds, while restoring
                    // with value false stores 0.
                    contentValues.put("note_trashed_time", Long.valueOf(flag ? System.currentTimeMillis() : 0));
                    SQLiteDatabase database = notesDatabase.openDatabase(true);
                    ArgumentChecksKt.requireNonNullObject(database);
                    database.update("table_notes", contentValues, "note_id = ?", new String[]{note.id.toString()});
                    if (flag) {
                        new Handler(Looper.getMainLooper()).post(new PostAction(7));
                    }
                    break;
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // Modes 0 and 2 call handleResult directly and the others go through dispatchResult, so
        // every mode gets the same handling.
        switch (this.mode) {
            case 0:
                handleResult((Void) result);
                return;
            case 2:
                handleResult((Void) result);
                return;
            default:
                dispatchResult(result);
                return;
        }
    }

    // The leading argument only selects this overload; no change event is posted.
    public NoteUpdateTask(int ignored, int mode, List allNotes) {
        this(mode, allNotes);
        this.postChangeEvent = false;
    }
}
