// Stand-in for androidx.core WindowInsetsCompat (renamed): wraps the platform insets.
package viewinsets;

import android.graphics.Insets;
import android.view.WindowInsets;
import graphics.InsetValues;

public final class WindowInsetsState {
    public static final WindowInsetsState CONSUMED = new WindowInsetsState(WindowInsets.CONSUMED);
    public final Impl impl;

    public WindowInsetsState(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** typeMask uses the platform WindowInsets.Type bits (143 = system bars, IME and cutout). */
        public InsetValues getInsets(int typeMask) {
            Insets i = insets.getInsets(typeMask);
            return new InsetValues(i.left, i.top, i.right, i.bottom);
        }
    }
}
