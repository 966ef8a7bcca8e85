// Stand-in for Firebase Performance TransportManager (renamed): sends nothing.
package app.perftransport;

import app.perfmetrics.MetricBuilder;
import app.perfmetrics.ProcessState;

public class MetricTransport {
    public void log(MetricBuilder builder, ProcessState state) {
    }
}
