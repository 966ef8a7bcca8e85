package events;

/** An app update check is due. */
public final class UpdateEvent {
}
