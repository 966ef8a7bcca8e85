// Stand-in for WorkManager ExecutionListener (renamed).
package workrunner;

import workmodel.WorkKey;

public interface ExecutionListener {
    void onExecuted(WorkKey id, boolean needsReschedule);
}
