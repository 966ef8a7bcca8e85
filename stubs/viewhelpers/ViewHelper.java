// Stand-in for AndroidX ViewCompat's insets-listener setters (AAR, obfuscated name): window insets are not dispatched to these listeners in this host.
package viewhelpers;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setInsetsListener(View view, Object listener) {
    }
}
