// Stand-in for FirebasePerformance (renamed): records nothing.
package perf;

import logging.PerfLogger;

public class PerformanceService {
    public static final PerfLogger logger = new PerfLogger();

    public void setEnabled(boolean enabled) {
    }
}
