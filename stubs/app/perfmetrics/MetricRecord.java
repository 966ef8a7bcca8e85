// Stand-in for a Firebase Performance PerfMetric proto (renamed).
package app.perfmetrics;

public class MetricRecord {
    public static MetricBuilder newBuilder() {
        return new MetricBuilder();
    }

    public static void setTrace(MetricRecord record, TraceData value) {
    }

    public static void setNetworkRequest(MetricRecord record, NetworkRequestData value) {
    }

    public static void setGauge(MetricRecord record, GaugeData value) {
    }
}
