// Stand-in for AndroidX ResourcesCompat.getDrawable (AAR only): the framework's Resources.getDrawable.
package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
        return resources.getDrawable(resId, theme);
    }
}
