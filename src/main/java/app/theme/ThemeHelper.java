package app.theme;

import android.content.Context;

/**
 * theme.ThemeHelper under the name the settings screen imports: the same palette and colour.
 */
public final class ThemeHelper {
    public static final int[] colors = theme.ThemeHelper.colors;

    public static int getCurrentColor(Context context) {
        return theme.ThemeHelper.getCurrentColor(context);
    }
}
