// Stand-in for Play services Tasks (renamed): completed tasks and calls on an executor.
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import tasks.PendingTask;

public final class TaskFactory {
    public static PendingTask forValue(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    public static PendingTask callAsync(Callable<?> callable, Executor executor) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
