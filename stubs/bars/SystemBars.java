// Stand-in for AndroidX Activity EdgeToEdge under another name: applies the bar colours to the window.
package bars;

import android.view.Window;

public final class SystemBars {

    public static void apply(Window window, BarStyle statusBar, BarStyle navigationBar) {
        // Light scrim only; EdgeToEdge picks by mode.
        window.setStatusBarColor(statusBar.lightScrim);
        window.setNavigationBarColor(navigationBar.lightScrim);
    }
}
