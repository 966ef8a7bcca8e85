package app.prefs;

/**
 * The date pattern notes are shown with.
 */
public final class DateFormatHelper {
    private DateFormatHelper() {
    }

    public static void saveFormat(String pattern) {
        com.bumptech.glide.d_2.z("note_settings_preferences", "settings_date_format", pattern);
    }
}
