// Stand-in for AndroidX Core ViewCompat under the name O.ViewInsets: the same call as O.F_2.u.
package O;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public class ViewInsets {
    public static void applyInsets(View view, OnApplyWindowInsetsListener listener) {
        F_2.u(view, listener);
    }
}
