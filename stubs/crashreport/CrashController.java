// Stand-in for Crashlytics CrashlyticsController (renamed): records nothing.
package crashreport;

import crashsession.EventRecorder;

public class CrashController {
    public ExceptionHandlerState handlerState;
    public EventRecorder eventRecorder = new EventRecorder();

    public void writeFlag(String name, Boolean value) {
    }

    public String currentSessionId() {
        return null;
    }
}
