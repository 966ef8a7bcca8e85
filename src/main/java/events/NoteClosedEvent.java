package events;

/**
 * Posted when the editor closes after saving a note; fromCalendar tells whether it was opened from
 * the calendar.
 */
public final class NoteClosedEvent {
    /**
     * Fixed at construction; every subscriber sees the same value.
     */
    public final boolean fromCalendar;

    public NoteClosedEvent(boolean fromCalendar) {
        this.fromCalendar = fromCalendar;
    }
}
