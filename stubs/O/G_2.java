// Stand-in for AndroidX Core ViewCompat's root-insets lookup (obfuscated O.G_2, AAR).
package O;

import android.view.View;
import android.view.WindowInsets;

public class G_2 {
    /** getRootWindowInsets */
    public static v0_2 a(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new androidx.core.view.WindowInsetsCompat(insets);
    }
}
