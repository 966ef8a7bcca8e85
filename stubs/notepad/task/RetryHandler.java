// Stand-in for Firebase datatransport's WorkScheduler (AAR, renamed): no retries are scheduled in this host.
package notepad.task;

import transport.TransportContext;

public class RetryHandler {
    public void schedule(TransportContext context, int attempt, boolean force) {
    }
}
