// Stand-in for WorkManager's TaskExecutor (AAR internals, renamed): the main-thread executor.
package app.messaging;

public class WorkTaskExecutor {
    public Object mainThreadExecutor;
}
