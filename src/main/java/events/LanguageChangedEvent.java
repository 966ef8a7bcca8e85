package events;

/** The app language was changed from the home menu. */
public final class LanguageChangedEvent {
}
