// Stand-in for AndroidX AppCompatDelegate (AAR): night-mode constants and the options-menu refresh.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public static void setDefaultNightMode(int mode) {
        g.l_2.l(mode);
    }

    public void invalidateOptionsMenu() {
        activity.invalidateOptionsMenu();
    }
}
