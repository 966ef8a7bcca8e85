// Stand-in for Play services Tasks under its obfuscated name: f runs the callable on the executor (TaskFactory.callAsync) and completes the task with its outcome, any other Throwable wrapped in a RuntimeException.
package M5;

import R4.r_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import taskutil.TaskFactory;

public final class b_2 {

    public static r_2 f(Callable callable, Executor executor) {
        return TaskFactory.callAsync(new r_2(), () -> {
            try {
                return callable.call();
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }, executor);
    }
}
