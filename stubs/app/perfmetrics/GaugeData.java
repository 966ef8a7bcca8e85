// Stand-in for a Firebase Performance GaugeMetric (renamed): type only.
package app.perfmetrics;

public class GaugeData {
}
