// Stand-in for WorkManager's ConstraintTrackingWorker (AAR internals; no job reaches it): lock, stopped flag and future.
package androidx.work.impl.workers;

import futures.SettableResult;

public class ConstraintTrackingWorker {
    public final Object s = new Object();
    public volatile boolean t;
    public SettableResult u;
}
