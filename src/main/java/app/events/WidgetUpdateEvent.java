package app.events;

import com.dalmelin.notepad.model.Note;

/** A saved note for the editor's saved toast. */
public final class WidgetUpdateEvent {
    /**
     * Starts null until assigned.
     */
    public Note note;
}
