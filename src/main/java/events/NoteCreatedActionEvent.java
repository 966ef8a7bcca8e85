package events;

/** A note was created by an action outside the editor. */
public final class NoteCreatedActionEvent {
}
