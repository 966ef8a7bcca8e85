// Stand-in for a Firebase Performance NetworkRequestMetric (renamed): type only.
package app.perfmetrics;

public class NetworkRequestData {
}
