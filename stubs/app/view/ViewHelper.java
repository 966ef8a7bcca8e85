// Stand-in for AndroidX Core ViewCompat.setOnApplyWindowInsetsListener under another name (AAR): the same as O.F_2.u.
package app.view;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public final class ViewHelper {
    public static void setOnApplyInsets(View view, OnApplyWindowInsetsListener listener) {
        O.F_2.u(view, listener);
    }
}
