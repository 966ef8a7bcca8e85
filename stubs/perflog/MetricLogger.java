// Stand-in for Firebase Performance TransportManager (renamed): logs nothing.
package perflog;

public class MetricLogger {
    public void log(Object message, Object state) {
    }
}
