// Stand-in for WorkManager's WorkGenerationalId (AAR internals, renamed).
package model;

public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
