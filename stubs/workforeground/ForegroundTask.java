// Stand-in for WorkManager WorkForegroundRunnable (renamed).
package workforeground;

import futures.FutureBase;
import listenable.ListenableResult;

public class ForegroundTask {
    public FutureBase future = new FutureBase();
    public Worker worker;

    public static class Worker {
        public ListenableResult getForegroundInfoAsync() {
            return null;
        }
    }
}
