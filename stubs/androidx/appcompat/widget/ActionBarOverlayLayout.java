// Stand-in for AndroidX ActionBarOverlayLayout (AAR internals): the fields the merged animator listener clears.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public ViewPropertyAnimator J;
    public boolean w;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
