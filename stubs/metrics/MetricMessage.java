// Stand-in for a Firebase Performance PerfMetric proto (renamed): serialises to nothing.
package metrics;

import java.io.IOException;

public class MetricMessage {
    public int h(Object schema) {
        return 0;
    }

    public void i(com.google.protobuf.f_2 output) throws IOException {
    }
}
