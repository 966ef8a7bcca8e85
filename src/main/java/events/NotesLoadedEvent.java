package events;

import java.util.ArrayList;

/** The notes of the current filter, loaded off the main thread. */
public final class NotesLoadedEvent {
    public final ArrayList notes;

    /**
     * Stores the given list itself; subscribers share that same instance.
     */
    public NotesLoadedEvent(ArrayList notes) {
        this.notes = notes;
    }
}
