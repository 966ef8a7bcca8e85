package app.notification;

/**
 * The keep-alive notification: its id, the notification itself (android.app.Notification, or
 * null for none) and a count that is positive while the foreground service is wanted.
 */
public final class NotificationState {
    public final int id;
    public final Object notification;
    public final int count;

    /**
     * A count of zero or less means the foreground service is no longer wanted.
     */
    public NotificationState(int id, Object notification, int count) {
        this.id = id;
        this.notification = notification;
        this.count = count;
    }
}
