// Stand-in for Mobile Ads internals (logger); logs nothing.
package adslog;

public final class AdLogger {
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
