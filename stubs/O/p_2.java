// Stand-in for AndroidX Core OnApplyWindowInsetsListener under its obfuscated name (O.p_2, with O.v0_2 for WindowInsetsCompat): d is its onApplyWindowInsets.
package O;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface p_2 extends OnApplyWindowInsetsListener {
    v0_2 d(View view, v0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return (WindowInsetsCompat) d(view, insets);
    }
}
