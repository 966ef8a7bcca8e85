// Stand-in for androidx.core OnApplyWindowInsetsListener (renamed).
package viewinsets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsState applyWindowInsets(View view, WindowInsetsState insets);
}
