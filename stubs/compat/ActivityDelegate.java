// Stand-in for AndroidX AppCompatDelegate's static state under another name: the live delegates and the requested app locales.
package compat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import locale.LocaleListWrapper;

public abstract class ActivityDelegate {
    public static final ArrayList<WeakReference<ActivityDelegate>> activeDelegates = new ArrayList<>();
    public static LocaleListWrapper requestedLocales;
    public static boolean localesSynced;
}
