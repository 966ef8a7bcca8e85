// Stand-in for a queued Firebase Performance metric (renamed).
package perflog;

public class PendingMetric {
    public Object message;
    public Object state;
}
