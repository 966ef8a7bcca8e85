package events;

/** A voice note was saved. */
public final class SpeechSavedActionEvent {
}
