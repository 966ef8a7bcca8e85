package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Locale;

import provider.BillingProvider;

/**
 * Stored app settings outside the settings screen: the billing preferences and cached purchases,
 * and the app language (1 zh-TW, 2 ja, 3 fr, 4 ar, 5 en, 6 zh-CN; 0 follows the system).
 */
public final class AppPrefs {
    /**
     * Built when the class loads, which also reads the billing manager's prefs, so that manager
     * must be ready by the first getInstance call.
     */
    private static final AppPrefs INSTANCE = new AppPrefs();

    /** The billing manager's own preferences, where the support flag and the purchases are stored. */
    public final SharedPreferences sp = BillingProvider.getBillingManager().prefs;

    private AppPrefs() {
    }

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    public ArrayList getPurchases() {
        return BillingProvider.getBillingManager().getCachedPurchases();
    }

    public static int getLanguage(Context context) {
        // 0 when nothing is stored, so the system language is kept.
        return context.getSharedPreferences("app_language", Context.MODE_PRIVATE).getInt("language", 0);
    }

    /** Stores the language and applies it to the app's resources. */
    public static void setLanguage(Context context, int language) {
        // apply updates memory at once and writes the file later, so applyLanguage below already
        // reads the new value.
        context.getSharedPreferences("app_language", Context.MODE_PRIVATE).edit().putInt("language", language).apply();
        applyLanguage(context);
    }

    /**
     * Makes the stored language the default locale and the locale of these resources; with none
     * stored, the system's stays.
     */
    public static void applyLanguage(Context context) {
        Locale locale;
        switch (getLanguage(context)) {
            case 1:
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case 2:
                locale = Locale.JAPANESE;
                break;
            case 3:
                locale = Locale.FRENCH;
                break;
            case 4:
                // Locale has no Arabic constant, so it is built from the language code.
                locale = new Locale("ar");
                break;
            case 5:
                locale = Locale.ENGLISH;
                break;
            case 6:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                // 0 and any unknown value change nothing.
                return;
        }
        // This also changes formatting that uses the default locale, such as String.format and
        // dates.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy, so the configuration the resources return is not changed in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
