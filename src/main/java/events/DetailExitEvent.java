package events;

/** The note editor was left. */
public final class DetailExitEvent {
}
