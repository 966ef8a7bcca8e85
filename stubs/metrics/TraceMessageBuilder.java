// Stand-in for a Firebase Performance TraceMetric.Builder (renamed).
package metrics;

public class TraceMessageBuilder {
    public Object build() {
        return new TraceMessage();
    }
}
