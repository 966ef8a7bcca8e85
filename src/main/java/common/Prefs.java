package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmelin.notepad.NotepadApplication;

/** The app's SharedPreferences helpers: each value lives under a key in a preferences file named by the caller. */
public final class Prefs {
    private Prefs() {
    }

    private static SharedPreferences prefs(String file) {
        // Needs NotepadApplication.instance, so it cannot be called before the application exists.
        // Each call looks the file up by name.
        return NotepadApplication.instance.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String file, String key, boolean defaultValue) {
        return prefs(file).getBoolean(key, defaultValue);
    }

    /**
     * The default comes first, unlike the other getters.
     */
    public static int getInt(int defaultValue, String file, String key) {
        return prefs(file).getInt(key, defaultValue);
    }

    public static long getLong(String file, String key, long defaultValue) {
        return prefs(file).getLong(key, defaultValue);
    }

    public static String getString(String file, String key, String defaultValue) {
        return prefs(file).getString(key, defaultValue);
    }

    public static void putBoolean(String file, String key, boolean value) {
        // apply updates memory at once and writes the file in the background.
        prefs(file).edit().putBoolean(key, value).apply();
    }

    /**
     * The value comes first, unlike the other setters.
     */
    public static void putInt(int value, String file, String key) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static void putLong(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }
}
