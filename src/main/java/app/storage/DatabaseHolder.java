package app.storage;

import com.dalmelin.notepad.NotepadApplication;

/** The app's one notes database (file note.db, schema version 4), read under three names. */
public final class DatabaseHolder {
    /**
     * Built on first use of this class, so NotepadApplication.instance must already be set by
     * then.
     */
    public static final NotesDatabase INSTANCE = new NotesDatabase(NotepadApplication.instance, "note.db", null, NotesDatabase.DATABASE_VERSION);
    /**
     * All three names refer to the same object.
     */
    public static final NotesDatabase instance = INSTANCE;
    public static final NotesDatabase database = INSTANCE;

    private DatabaseHolder() {
    }
}
