package events;

/** The home search overlay was closed; the list returns to the last filter. */
public final class SearchClosedEvent {
}
