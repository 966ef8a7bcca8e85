package pinning;

import android.appwidget.AppWidgetManager;
import android.os.Build;

import com.dalmelin.notepad.NotepadApplication;

/**
 * Whether the launcher can pin a widget that the app asks for.
 */
public final class PinSupport {
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 26 && AppWidgetManager.getInstance(NotepadApplication.instance).isRequestPinAppWidgetSupported();
    }
}
