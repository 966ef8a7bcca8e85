// Stand-in for AndroidX ViewCompat: sets a view's accessibility delegate.
package compat;

import android.view.View;

public final class ViewSupport {
    public static void setAccessibilityDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
