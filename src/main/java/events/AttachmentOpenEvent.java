package events;

/**
 * Posted just before the editor hands an attachment to another app, so the app lock does not ask
 * for the PIN when the user comes back.
 */
public final class AttachmentOpenEvent {
}
