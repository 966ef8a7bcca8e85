package events;

/** A save action finished. */
public final class SaveActionEvent {
}
