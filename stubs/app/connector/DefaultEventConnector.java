// Stand-in for Firebase AnalyticsConnectorImpl (renamed): records nothing.
package app.connector;

import android.os.Bundle;

public class DefaultEventConnector implements EventConnector {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
