// Stand-in for Mobile Ads internals (logger); logs nothing.
package adslog;

import android.util.Pair;

public final class AdLogger {
    /** An ad event with its parameters, for the given event logger. */
    @SafeVarargs
    public static void logEvent(Object logger, String event, Pair<String, String>... params) {
    }

    public static void debug(String message) {
    }

    public static boolean checkLevel(int level) {
        return false;
    }

    public static void error(String message, Throwable th) {
    }

    public static void logFailure() {
    }
}
