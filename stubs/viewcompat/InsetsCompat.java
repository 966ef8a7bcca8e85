// Stand-in for androidx.core WindowInsetsCompat.Impl (renamed): the platform insets behind a WindowInsetsCompat.
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsCompat {
    final WindowInsets insets;

    public InsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    /** typeMask uses the platform WindowInsets.Type bits (143 = system bars, IME and cutout). */
    public InsetValues getInsets(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new InsetValues(i.left, i.top, i.right, i.bottom);
    }
}
