// Stand-in for a Firebase Performance TraceMetric (renamed): type only.
package app.perfmetrics;

public class TraceData {
}
