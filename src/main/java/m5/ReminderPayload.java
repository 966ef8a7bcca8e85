package m5;

/**
 * The payload AlarmReceiver hands to ReminderTask kind 0; it carries only its kind.
 */
public final class ReminderPayload {
    /**
     * The only field; nothing else about the reminder travels in this object.
     */
    public final int kind;

    public ReminderPayload(int kind) {
        this.kind = kind;
    }
}
