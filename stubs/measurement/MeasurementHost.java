// Stand-in for Google Analytics for Firebase internals (measurement host); no job reaches it.
package measurement;

public class MeasurementHost {
    public MeasurementCore core;
    public MeasurementConfig config;
    public AppInfo appInfo;
    public ServiceHelper serviceHelper;
    public EventLogger logger;
    public Object clock;

    public static void requireAppInfo(AppInfo appInfo) {
    }

    public static void requireHelper(ServiceHelper helper) {
    }

    public static void requireLogger(EventLogger logger) {
    }

    public android.os.Handler zzl() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
