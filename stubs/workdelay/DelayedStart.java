// Stand-in for WorkManager DelayedWorkTracker internals; no job reaches it.
package workdelay;

public class DelayedStart {
    public static int logTag;
    public Processor processor;

    public static class Processor {
        public void startWork() {
        }
    }
}
