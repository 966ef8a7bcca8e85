// Stand-in for a Firebase Performance TraceMetric proto (renamed): type only.
package metrics;

public class TraceMessage {
}
