package app.storage;

import com.dalmelin.notepad.NotepadApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import events.NotesLoadedEvent;
import executor.BackgroundExecutor;
import sorting.SortSettings;

/**
 * Runs a named note-list query off the main thread and posts the notes as NotesLoadedEvent:
 * getAllActiveNote, getArchiveNote, getAllTrashNote, getReminderNote, getCategoryNote(id),
 * getNoteByPattern(text), getTodoListNote.
 */
public final class NoteListLoader {
    private static final String ACTIVE = " note_trashed IS NOT 1 AND note_archived IS NOT 1 ";

    public void execute(String query, Object... args) {
        BackgroundExecutor.execute(() -> EventBus.getDefault().post(new NotesLoadedEvent(load(query, args))));
    }

    public ArrayList load(String query, Object... args) {
        NotesDatabase db = DatabaseHolder.instance;
        int sort = SortSettings.getSortType(NotepadApplication.instance);
        switch (query) {
            case "getAllActiveNote":
                return db.queryNotes(sort, " WHERE" + ACTIVE);
            case "getArchiveNote":
                return db.queryNotes(sort, " WHERE note_archived = 1 AND note_trashed IS NOT 1 ");
            case "getAllTrashNote":
                return db.queryNotes(sort, " WHERE note_trashed = 1 ");
            case "getReminderNote":
                return db.queryNotes(sort, " WHERE note_alarm IS NOT NULL AND note_alarm != '' AND" + ACTIVE);
            case "getCategoryNote":
                return db.getNotesByCategory((Long) args[0], sort);
            case "getNoteByPattern": {
                String text = (String) args[0];
                return text == null || text.isEmpty() ? new ArrayList() : db.searchNotes(sort, text);
            }
            case "getTodoListNote":
                return db.queryNotes(sort, " WHERE note_checklist = 1 AND" + ACTIVE);
            default:
                throw new IllegalArgumentException(query);
        }
    }
}
