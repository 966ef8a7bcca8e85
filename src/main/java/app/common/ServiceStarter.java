package app.common;

import android.content.Context;
import android.content.Intent;

/** Starts a service that will call startForeground (ContextCompat.startForegroundService). */
public final class ServiceStarter {

    public static void startForegroundService(Context context, Intent intent) {
        // Needs API 26; the started service must then call startForeground promptly, or the system
        // raises an error.
        context.startForegroundService(intent);
    }
}
