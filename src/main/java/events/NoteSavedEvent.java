package events;

import com.dalmelin.notepad.model.Note;

/** A note was saved by NoteSaveTask. */
public final class NoteSavedEvent {
    /**
     * Set after construction, and null until the poster fills it.
     */
    public Note note;
    /** Set by a saver that wants no tip dialogs after this save. */
    public boolean suppressTips;
}
