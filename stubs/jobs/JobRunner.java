// Stand-in for OkHttp TaskRunner internals; no job reaches it.
package jobs;

public class JobRunner {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(JobRunner.class.getName());
    public backend.RunnerBackend backend;

    public Job nextJob() {
        return null;
    }

    public static void runJob(JobRunner runner, Job job) {
    }
}
