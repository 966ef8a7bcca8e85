package a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource helper.
 */
public final class ViewAnimUtil {
    private ViewAnimUtil() {
    }

    /**
     * Context.getDrawable applies the context's theme and throws for an unknown id.
     */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
