// Stand-in for Firebase Crashlytics under the name crash.CrashReporter (app.crash.CrashReporter was the same class): nothing is recorded, reports go to the log.
package crash;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();
    public boolean enabled = true;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        if (enabled && throwable != null) {
            android.util.Log.w("CrashReporter", throwable);
        }
    }

    public void recordException(Throwable throwable) {
        report(throwable);
    }

    public void logException(Throwable throwable) {
        report(throwable);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
