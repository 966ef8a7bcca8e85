// Stand-in for WorkManager's WorkManagerImpl (AAR internals, renamed; no job reaches the GCM dispatcher).
package manager;

public class WorkManagerCore {
    public androidx.work.impl.WorkDatabase workDatabase;
    public Object configuration;
    public java.util.List schedulers;

    /**
     * Stops nothing in this stub, unlike WorkManager, which stops the token's work.
     */
    public void stopWork(WorkToken token) {
    }
}
