package app.messaging;

/**
 * Time checks for reminders.
 */
public final class MessagingHelper {
    private MessagingHelper() {
    }

    /** True when the alarm time is still ahead. */
    public static boolean isUpcoming(long alarmTime) {
        return alarmTime > System.currentTimeMillis();
    }
}
