// Stand-in for WorkManager WorkerWrapper (renamed): its result future.
package workrunner;

import futures.FutureBase;

public class WorkRunner {
    public FutureBase resultFuture = new FutureBase();
}
