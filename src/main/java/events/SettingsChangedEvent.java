package events;

/** A home-related setting changed. */
public final class SettingsChangedEvent {
}
