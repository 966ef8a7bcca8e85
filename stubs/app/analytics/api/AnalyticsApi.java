// Stand-in for the Firebase measurement SDK interface (AppMeasurementSdk) under another name.
package app.analytics.api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    List getEntries(String origin, String scope);

    Map getProperties(String origin, String scope, boolean includeInternal);

    void logEvent(String origin, String name, Bundle bundle);

    void clearEntry(String origin, String name, Bundle bundle);

    int getMaxEntries(String scope);

    void beginExposure(String scope);

    void endExposure(String name);

    long generateEventId();

    String getScreenName();

    String getScreenClass();

    String getAppId();

    String getInstanceId();

    void setEntry(Bundle bundle);
}
