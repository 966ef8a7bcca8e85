// Stand-in for Firebase Crashlytics under the name app.crash.CrashReporter: records nothing.
package app.crash;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }

    public void report(Throwable throwable) {
    }
}
