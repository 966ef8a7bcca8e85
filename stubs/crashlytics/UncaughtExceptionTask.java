// Stand-in for a Crashlytics uncaught-exception job (renamed): type only.
package crashlytics;

import crashsettings.CrashContext;

public final class UncaughtExceptionTask {
    public UncaughtExceptionTask(CrashlyticsController controller, long time, Throwable error, Thread thread, CrashContext context) {
    }
}
