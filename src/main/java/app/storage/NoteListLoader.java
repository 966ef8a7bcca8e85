package app.storage;

import com.dalmelin.notepad.NotepadApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import events.NotesLoadedEvent;
import executor.BackgroundExecutor;
import sorting.SortSettings;

/**
 * Runs a named note-list query off the main thread and posts the notes as NotesLoadedEvent:
 * getAllActiveNote, getArchiveNote, getAllTrashNote, getReminderNote, getCategoryNote(id),
 * getNoteByPattern(text), getTodoListNote. Only the latest request's notes are posted, so a list
 * never shows the result of an older filter that ended last.
 */
public final class NoteListLoader {
    /**
     * "IS NOT 1" also matches NULL, so notes whose flag was never set still count as active.
     */
    private static final String ACTIVE = " note_trashed IS NOT 1 AND note_archived IS NOT 1 ";

    /** Counts the requests; a result is posted only while no later request has been made. */
    private final AtomicInteger latest = new AtomicInteger();

    public void execute(String query, Object... args) {
        // The counter is taken before the task is queued, so a newer call invalidates this one
        // even if this one has not started.
        int request = latest.incrementAndGet();
        BackgroundExecutor.execute(() -> {
            ArrayList notes = load(query, args);
            // A stale request still runs its query. Only its post is skipped.
            if (request == latest.get()) {
                EventBus.getDefault().post(new NotesLoadedEvent(notes));
            }
        });
    }

    /** Drops the results of the requests still running, for a list shown without a query. */
    public void dropPending() {
        // Bumping the counter makes every running request stale without starting a new one.
        latest.incrementAndGet();
    }

    public ArrayList load(String query, Object... args) {
        NotesDatabase db = DatabaseHolder.instance;
        // The sort type is read on every load, so a change applies to the next request.
        int sort = SortSettings.getSortType(NotepadApplication.instance);
        switch (query) {
            case "getAllActiveNote":
                return db.queryNotes(sort, " WHERE" + ACTIVE);
            case "getArchiveNote":
                return db.queryNotes(sort, " WHERE note_archived = 1 AND note_trashed IS NOT 1 ");
            case "getAllTrashNote":
                return db.queryNotes(sort, " WHERE note_trashed = 1 ");
            case "getReminderNote":
                // A reminder needs an alarm that is neither NULL nor the empty string.
                return db.queryNotes(sort, " WHERE note_alarm IS NOT NULL AND note_alarm != '' AND" + ACTIVE);
            case "getCategoryNote":
                // args[0] must be a Long. An Integer throws ClassCastException.
                return db.getNotesByCategory((Long) args[0], sort);
            case "getNoteByPattern": {
                String text = (String) args[0];
                // Null or empty search text gives an empty list and no query.
                return text == null || text.isEmpty() ? new ArrayList() : db.searchNotes(sort, text);
            }
            case "getTodoListNote":
                return db.queryNotes(sort, " WHERE note_checklist = 1 AND" + ACTIVE);
            default:
                // An unknown query name throws. From execute, it throws on the background thread.
                throw new IllegalArgumentException(query);
        }
    }
}
