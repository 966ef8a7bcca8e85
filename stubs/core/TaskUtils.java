// Stand-in for Play services Tasks.forResult (renamed).
package core;

import tasks.PendingTaskImpl;

public final class TaskUtils {
    public static PendingTaskImpl completed(Object result) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.setResult(result);
        return task;
    }
}
