// Stand-in for AndroidX VectorDrawableCompat (AAR only): the framework's drawable for the resource, or null.
package vector;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class VectorIcon extends DrawableWrapper {
    public VectorIcon(Drawable drawable) {
        super(drawable);
    }

    public static VectorIcon create(Resources resources, int resId, Resources.Theme theme) {
        try {
            Drawable drawable = resources.getDrawable(resId, theme);
            return drawable == null ? null : new VectorIcon(drawable);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
