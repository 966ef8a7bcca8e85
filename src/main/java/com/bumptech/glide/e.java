package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Pair;
import android.view.Window;

import common.Prefs;
import java.util.Objects;

/** App-wide helpers and shared state. */
public final class e {
    /** Id of the note being edited, kept across recreation of the editor. */
    public static long a;
    /** Output URI of the last camera capture. */
    public static Uri b;

    private static final ChecklistSettings CHECKLIST = new ChecklistSettings();

    private e() {
    }

    /** How checklist notes are written as text and shown. */
    public static final class ChecklistSettings {
        /** Separator between items in the note text. */
        public String a = "\n";
        /** Shows the delete icon on items. */
        public boolean b = true;
        /** Keeps checked items when writing the text. */
        public boolean c = true;
        /** Writes "[x] "/"[ ] " markers before items. */
        public boolean d = true;
        /** Shows the new-entry hint item. */
        public boolean e = true;
        /** Text of the new-entry hint item. */
        public String f = "";
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The time the app was first installed, the reference for "days since" gates. */
    public static long e(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException ex) {
            return System.currentTimeMillis();
        }
    }

    public static ChecklistSettings f() {
        return CHECKLIST;
    }

    /** Dark mode: the setting (2 on, 1 off), else following the system. */
    public static boolean g(Context context) {
        int mode = Prefs.getInt(-1, "note_settings_preferences", "settings_dark_mode");
        if (mode == 2) {
            return true;
        }
        if (mode == 1) {
            return false;
        }
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the WebView supports a feature; this host offers none. */
    public static boolean h(String feature) {
        return false;
    }

    /** Lets the window draw behind the system bars with light status-bar icons off. */
    public static void m(Window window) {
        window.setStatusBarColor(0);
    }

    /** Ad event logging; nothing is recorded here. */
    @SafeVarargs
    public static void r(Object logger, String event, Pair<String, String>... params) {
    }
}
