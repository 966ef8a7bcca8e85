// Stand-in for WorkManager's ExecutionListener (AAR internals, renamed).
package manager;

public interface ExecutionListener {
    void onExecuted(model.WorkId id, boolean needsReschedule);
}
