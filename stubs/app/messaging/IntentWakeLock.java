// Stand-in for FCM WakeLockHolder (renamed): holds no lock.
package app.messaging;

import android.content.Intent;

public final class IntentWakeLock {
    public static void release(Intent intent) {
    }
}
