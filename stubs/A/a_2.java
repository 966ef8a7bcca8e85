// Stand-in for androidx.core NotificationManagerCompat helpers used by FCM proxy notifications (obfuscated name).
package A;

import android.app.NotificationManager;

public final class a_2 {
    public static void j(NotificationManager manager) {
    }

    public static void u(NotificationManager manager) {
    }
}
