// Stand-in for Firebase AnalyticsConnector (renamed): type only.
package app.connector;

public interface EventConnector {
}
