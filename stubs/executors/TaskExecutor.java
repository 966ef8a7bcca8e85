// Stand-in for a library direct executor (renamed): runs on the calling thread.
package executors;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    public TaskExecutor(int kind) {
    }

    public void execute(Runnable command) {
        command.run();
    }
}
