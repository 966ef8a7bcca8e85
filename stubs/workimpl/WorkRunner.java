// Stand-in for WorkManager WorkerWrapper internals; no job reaches it.
package workimpl;

public class WorkRunner {
    public static int logTag;
    public java.util.concurrent.Future<work.WorkResult> resultFuture;
    public Spec spec;
    public work.WorkResult result;

    public void onFinished() {
    }

    public static class Spec {
        public String workerClassName;
    }
}
