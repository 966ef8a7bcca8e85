package events;

/** The note list must re-run its filter. */
public final class RefreshEvent {
}
