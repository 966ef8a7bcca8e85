// Stand-in for AndroidX Core WindowInsetsCompat (AAR): wraps the platform WindowInsets (O.v0_2 is its obfuscated name; viewcompat.WindowInsetsCompat and viewinsets.WindowInsetsState were renamed copies).
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import O.v0_2;

import viewcompat.InsetsCompat;

public class WindowInsetsCompat extends v0_2 {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);
    public final InsetsCompat impl;

    public WindowInsetsCompat(WindowInsets insets) {
        super(insets);
        impl = new InsetsCompat(insets);
    }

    /** The insets of the given WindowInsetsCompat.Type mask, which has the platform's bit values. */
    public Insets getInsets(int typeMask) {
        return Insets.of(toWindowInsets().getInsets(typeMask));
    }

    /** getSystemWindowInsetTop, under the name CoordinatorLayout's listener calls */
    public int getTopInset() {
        return d();
    }
}
