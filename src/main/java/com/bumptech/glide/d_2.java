package com.bumptech.glide;

import android.content.SharedPreferences;

import com.dalmelin.notepad.NotepadApplication;

/** The app's SharedPreferences helpers: each value lives under a key in a preferences file named by the caller. */
public final class d_2 {
    private d_2() {
    }

    private static SharedPreferences prefs(String file) {
        return NotepadApplication.instance.getSharedPreferences(file, 0);
    }

    public static boolean l(String file, String key, boolean defaultValue) {
        return prefs(file).getBoolean(key, defaultValue);
    }

    public static int n(int defaultValue, String file, String key) {
        return prefs(file).getInt(key, defaultValue);
    }

    public static long p(String file, String key, long defaultValue) {
        return prefs(file).getLong(key, defaultValue);
    }

    public static String q(String file, String key, String defaultValue) {
        return prefs(file).getString(key, defaultValue);
    }

    public static void w(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static void x(int value, String file, String key) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static void y(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public static void z(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }
}
