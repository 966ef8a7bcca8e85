package app.version;

import android.content.Context;
import android.content.pm.PackageManager;

/** Version numbers: the installed build and the remote config values that name versions. */
public final class AppVersionHelper {

    /** A remote config value (the activated one, else the default), 0 when it has none. */
    public static long getMetaLong(String key) {
        R6.i_2 config = Q6.b_2.e().h_2;
        Long value = R6.i_2.e(config.c, key);
        // Falls back to the second source only when the first has no value for the key.
        if (value == null) {
            value = R6.i_2.e(config.d, key);
        }
        // 0 when neither source has the key, which cannot be told apart from a stored 0.
        return value != null ? value : 0L;
    }

    public static long getVersionCode(Context context) {
        try {
            // getLongVersionCode exists only from API 28.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the result is 0.
            return 0L;
        }
    }
}
