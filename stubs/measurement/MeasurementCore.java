// Stand-in for Google Analytics for Firebase core (renamed): context, logger and clock.
package measurement;

import android.content.Context;

public class MeasurementCore {
    public Context context;
    public EventLogger logger;
    public Object clock;

    public static void checkInitialized(Object component) {
    }
}
