package compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable for a theme (ResourcesCompat.getDrawable).
 */
public final class DrawableLoader {
    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
