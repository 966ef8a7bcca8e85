package events;

/** The theme colour or mode changed. */
public final class ThemeChangedEvent {
}
