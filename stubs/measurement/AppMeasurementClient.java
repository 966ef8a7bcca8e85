// Stand-in for Google Analytics for Firebase client internals (renamed): logs nothing.
package measurement;

import android.os.Bundle;

public class AppMeasurementClient {
    public Object core;

    public void logEventInternal(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }
}
