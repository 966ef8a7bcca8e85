// Stand-in for Crashlytics CrashlyticsUncaughtExceptionHandler (renamed).
package crashreport;

import java.util.concurrent.atomic.AtomicBoolean;

public class ExceptionHandlerState {
    public final AtomicBoolean handlingException = new AtomicBoolean();
}
