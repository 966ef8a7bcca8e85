// Stand-in for AndroidX CoordinatorLayout (AAR): a FrameLayout with the insets fields the merged listener sets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    /** mLastInsets */
    public Object A_3;
    /** mDrawStatusBarBackground */
    public boolean B;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
