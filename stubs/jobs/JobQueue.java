// Stand-in for OkHttp TaskRunner TaskQueue internals; no job reaches it.
package jobs;

public class JobQueue {
    public JobRunner runner;
}
