// Stand-in for a Firebase Performance PerfMetric proto (renamed).
package app.perfmetrics;

public class MetricRecord {
    public Object metric;

    public static MetricBuilder newBuilder() {
        return new MetricBuilder();
    }

    public static void setTrace(MetricRecord record, TraceData value) {
        record.metric = value;
    }

    public static void setNetworkRequest(MetricRecord record, NetworkRequestData value) {
        record.metric = value;
    }

    public static void setGauge(MetricRecord record, GaugeData value) {
        record.metric = value;
    }
}
