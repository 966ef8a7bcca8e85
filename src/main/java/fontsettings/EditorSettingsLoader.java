package fontsettings;

import android.content.Context;

import ui.style.EditorSettings;

/**
 * The default typing style, stored by the settings screen in prefs font_style/set_default_style.
 */
public final class EditorSettingsLoader {
    public static EditorSettings load(Context context) {
        // With nothing stored, parse receives an empty string.
        return EditorSettings.parse(context.getSharedPreferences("font_style", Context.MODE_PRIVATE).getString("set_default_style", ""));
    }
}
