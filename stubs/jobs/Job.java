// Stand-in for OkHttp TaskRunner Task internals; no job reaches it.
package jobs;

public class Job {
    public JobQueue queue;
}
