package crash;

/**
 * Crash reporting entry point. Crashlytics records nothing here; reports are printed to the log.
 */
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
