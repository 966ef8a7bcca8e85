/*
 * Static facade that picks a platform helper once, at class load: ViewUtilsApi29 on API 29 and
 * above, ViewUtilsBase below that. Layout-bounds and transition-visibility calls are forwarded to
 * that helper.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils
{
    public static final PropertyCompat translationAlphaProperty;
    /**
     * Not final, so every forwarding call reads whichever helper is stored at call time.
     */
    public static ViewUtilsBase impl;

    static 
    {
        if (Build.VERSION.SDK_INT >= 29)
        {
            impl = new ViewUtilsApi29();
        } else
        {
            impl = new ViewUtilsBase();
        }
        translationAlphaProperty = new PropertyCompat(Float.class, "translationAlpha", 5);
        new PropertyCompat(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom)
    {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility)
    {
        impl.setTransitionVisibility(view, visibility);
    }

}
