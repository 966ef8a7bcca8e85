// Stand-in for FCM's foreground service intent delivery (renamed).
package app.messaging;

import android.content.Context;
import android.content.Intent;

public final class ForegroundDelivery {
    public static void deliver(Context context, ServiceBinder binder, Intent intent) {
        binder.send(intent);
    }
}
