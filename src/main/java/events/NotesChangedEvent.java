package events;

/** Notes were saved, changed, deleted or restored. */
public final class NotesChangedEvent {
}
