// Stand-in for AndroidX Core ViewCompat's statics (obfuscated O.Q_2, AAR): the per-view map and onApplyWindowInsets.
package O;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public class Q_2 {
    public static final WeakHashMap a = new WeakHashMap();

    /** onApplyWindowInsets */
    public static v0_2 i(View view, v0_2 insets) {
        WindowInsets platform = insets.toWindowInsets();
        WindowInsets result = view.onApplyWindowInsets(platform);
        return result.equals(platform) ? insets : new androidx.core.view.WindowInsetsCompat(result);
    }
}
