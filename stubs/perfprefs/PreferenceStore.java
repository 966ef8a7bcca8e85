// Stand-in for Firebase Performance DeviceCacheManager (renamed): its preferences.
package perfprefs;

import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences preferences;
}
