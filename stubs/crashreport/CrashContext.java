// Stand-in for Crashlytics CrashlyticsCore (renamed): its controller.
package crashreport;

public class CrashContext {
    public CrashController controller;
}
