// Stand-in for Play services Tasks (renamed): completed tasks and calls on an executor.
package taskutil;

import core.TaskUtils;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import tasks.PendingTask;

public final class TaskFactory {
    public static PendingTask forValue(Object value) {
        return TaskUtils.completed(value);
    }

    public static PendingTask callAsync(Callable<?> callable, Executor executor) {
        return callAsync(new PendingTask(), callable, executor);
    }

    /** Runs the callable on the executor and completes task with its result or exception. */
    public static <T extends PendingTask> T callAsync(T task, Callable<?> callable, Executor executor) {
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
