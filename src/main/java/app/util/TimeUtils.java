package app.util;

/** Time checks for reminders. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Whether the time in milliseconds is still ahead of now. */
    public static boolean isUpcoming(long time) {
        // Strictly later than now. A time equal to the current millisecond is not upcoming.
        return time > System.currentTimeMillis();
    }
}
