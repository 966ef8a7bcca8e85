// Stand-in for a Firebase Performance PerfMetric.Builder (renamed).
package app.perfmetrics;

public class MetricBuilder {
    public Object instance = new MetricRecord();

    public void copyOnWrite() {
    }
}
