// Stand-in for Play services Tasks under its obfuscated name: f runs the callable on the executor and completes the task with its outcome.
package M5;

import R4.r_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class b_2 {

    public static r_2 f(Callable callable, Executor executor) {
        r_2 task = new r_2();
        executor.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            } catch (Throwable t) {
                task.setException(new RuntimeException(t));
                return;
            }
            task.setResult(value);
        });
        return task;
    }
}
