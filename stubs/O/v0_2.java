// Stand-in for AndroidX Core WindowInsetsCompat (obfuscated O.v0_2, AAR): the system-window insets of a platform WindowInsets; every instance is an androidx.core.view.WindowInsetsCompat.
package O;

import android.view.WindowInsets;

public abstract class v0_2 {
    final WindowInsets insets;

    public v0_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** getSystemWindowInsetBottom */
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    /** getSystemWindowInsetLeft */
    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    /** getSystemWindowInsetRight */
    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    /** getSystemWindowInsetTop */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    /** replaceSystemWindowInsets */
    public v0_2 f(int left, int top, int right, int bottom) {
        return new androidx.core.view.WindowInsetsCompat(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
