// Stand-in for Crashlytics SessionReportingCoordinator (renamed): records nothing.
package crashsession;

public class EventRecorder {
    public void recordNonFatal(Exception error, Thread thread, String sessionId, String type, long timestamp, boolean fatal) {
    }
}
