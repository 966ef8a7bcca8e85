// Stand-in for WorkManager's Schedulers (AAR internals, renamed; no job reaches the GCM dispatcher).
package manager;

public final class Schedulers {
    /**
     * Schedules nothing in this stub; WorkManager hands eligible work to each scheduler.
     */
    public static void schedule(Object configuration, androidx.work.impl.WorkDatabase workDatabase, java.util.List schedulers) {
    }
}
