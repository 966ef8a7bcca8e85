// Stand-in for AndroidX Core WindowInsetsCompat (AAR): wraps the platform WindowInsets (O.v0_2 is its obfuscated name).
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import O.v0_2;

public class WindowInsetsCompat extends v0_2 {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public WindowInsetsCompat(WindowInsets insets) {
        super(insets);
    }

    /** The insets of the given WindowInsetsCompat.Type mask, which has the platform's bit values. */
    public Insets getInsets(int typeMask) {
        return Insets.of(toWindowInsets().getInsets(typeMask));
    }
}
