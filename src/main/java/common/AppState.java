package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

/** App-wide helpers and shared state. */
public final class AppState {
    /** Id of the note being edited, kept across recreation of the editor. */
    public static long editingNoteId;
    /** Output URI of the last camera capture. */
    public static Uri cameraUri;

    /**
     * One shared, mutable instance; every caller sees changes made by any other.
     */
    private static final ChecklistSettings CHECKLIST = new ChecklistSettings();

    private AppState() {
    }

    /** How checklist notes are written as text and shown. */
    public static final class ChecklistSettings {
        /** Separator between items in the note text. */
        public String separator = "\n";
        /** Shows the delete icon on items. */
        public boolean showDeleteIcon = true;
        /** Keeps checked items when writing the text. */
        public boolean keepChecked = true;
        /** Writes "[x] "/"[ ] " markers before items. */
        public boolean writeMarkers = true;
        /** Shows the new-entry hint item. */
        public boolean showNewEntryHint = true;
        /** Text of the new-entry hint item. */
        public String newEntryHint = "";
    }

    /** The time the app was first installed, the reference for "days since" gates. */
    public static long getFirstInstallTime(Context context) {
        try {
            // Milliseconds since the epoch.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException ex) {
            // Counting from now makes every "days since" gate start at zero.
            return System.currentTimeMillis();
        }
    }

    /**
     * Returns the shared instance, not a copy.
     */
    public static ChecklistSettings checklistSettings() {
        return CHECKLIST;
    }

    /** Dark mode: the setting when it is on or off, else following the system. */
    public static boolean isDarkMode(Context context) {
        // The default comes first here, then the file and the key.
        int mode = Prefs.getInt(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "note_settings_preferences", "settings_dark_mode");
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        }
        if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        // When following the system, the night bit of the current configuration decides.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Lets the window draw behind the system bars with light status-bar icons off. */
    public static void setTransparentStatusBar(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
