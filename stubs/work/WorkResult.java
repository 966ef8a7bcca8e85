// Stand-in for WorkManager ListenableWorker.Result (AAR): the outcome a worker's doWork returns.
package work;

public class WorkResult {
    private static final WorkResult SUCCESS = new WorkResult();

    public static WorkResult success() {
        return SUCCESS;
    }
}
