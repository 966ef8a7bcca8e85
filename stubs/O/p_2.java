// Stand-in for AndroidX Core OnApplyWindowInsetsListener (obfuscated O.p_2, AAR).
package O;

import android.view.View;

public interface p_2 {
    v0_2 d(View view, v0_2 insets);
}
