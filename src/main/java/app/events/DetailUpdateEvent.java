package app.events;

import com.dalmelin.notepad.model.Note;

/** A saved note for the editor (widget configuration path). */
public final class DetailUpdateEvent {
    /**
     * Starts null until assigned.
     */
    public Note note;
}
