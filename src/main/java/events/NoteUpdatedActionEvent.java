package events;

/** A note was updated by an action outside the editor. */
public final class NoteUpdatedActionEvent {
}
