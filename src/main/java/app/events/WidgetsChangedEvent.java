package app.events;

/** Notes shown by widgets changed. */
public final class WidgetsChangedEvent {
}
