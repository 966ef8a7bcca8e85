package permission;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Whether the app may post notifications (NotificationManagerCompat).
 */
public final class NotificationChecker {
    public final Context context;

    public NotificationChecker(Context context) {
        this.context = context;
    }

    public boolean areNotificationsEnabled() {
        // False when the user has turned the app's notifications off in the system settings.
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }
}
