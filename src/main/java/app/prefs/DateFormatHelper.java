package app.prefs;

import common.Prefs;

/**
 * The date pattern notes are shown with.
 */
public final class DateFormatHelper {
    private DateFormatHelper() {
    }

    public static void saveFormat(String pattern) {
        // Stored as given under settings_date_format; the pattern is not checked here.
        Prefs.putString("note_settings_preferences", "settings_date_format", pattern);
    }
}
