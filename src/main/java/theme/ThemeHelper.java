package theme;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;

/**
 * The theme colour the user picked (theme_file/theme_color as a decimal ARGB int, empty for the
 * default colour resource), the palette the picker offers, and applying it to a screen.
 */
public final class ThemeHelper {
    /**
     * Ten opaque ARGB colours. As Java ints they are negative: 0xFF2196F3 is -14575885.
     */
    public static final int[] colors = {
            0xFF2196F3, 0xFF3F51B5, 0xFF009688, 0xFF4CAF50, 0xFFFF9800,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF795548, 0xFF607D8B};

    private ThemeHelper() {
    }

    public static int getCurrentColor(Context context) {
        // The colour is stored as the decimal text of the signed int, for example "-14575885", so
        // parseInt reads it back unchanged.
        String stored = context.getSharedPreferences("theme_file", Context.MODE_PRIVATE).getString("theme_color", "");
        if (!TextUtils.isEmpty(stored)) {
            try {
                // A stored value that does not parse is logged and falls through to the default
                // colour.
                return Integer.parseInt(stored);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The getColor overload with a Theme argument needs API 23.
        return context.getResources().getColor(R.color.default_theme_color, null);
    }

    public static int getThemeColor(Context context) {
        return getCurrentColor(context);
    }

    public static int getThemeColor() {
        // This overload reads through NotepadApplication.instance, so it works without a screen
        // but only once that field is set.
        return getCurrentColor(NotepadApplication.instance);
    }

    public static int primaryColor() {
        return getThemeColor();
    }

    public static int getTintColor(Context context) {
        return getCurrentColor(context);
    }

    public static int getWidgetTintColor() {
        return getThemeColor();
    }

    /** Colours the status bar of a screen with the theme colour. */
    public static void applyTheme(Activity activity) {
        // setStatusBarColor needs API 21.
        activity.getWindow().setStatusBarColor(getThemeColor(activity));
    }

    public static void apply(Activity activity) {
        applyTheme(activity);
    }

    /** Re-applies the theme colour after it changed. */
    public static void c(Activity activity) {
        applyTheme(activity);
    }
}
