package app.messaging;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

public final class WidgetPinner {
    /** Asks the launcher to pin the widget; the callback is sent once the user has placed it. */
    public static boolean requestPin(AppWidgetManager manager, ComponentName provider, PendingIntent callback) {
        // Returns false when the launcher cannot pin widgets, and then the callback is never sent.
        return manager.requestPinAppWidget(provider, null, callback);
    }
}
