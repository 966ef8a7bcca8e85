package events;

/** The note list must reload. */
public final class ReloadEvent {
}
