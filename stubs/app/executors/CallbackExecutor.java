// Stand-in for a library direct executor (renamed).
package app.executors;

import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    public CallbackExecutor(int kind) {
    }

    public void execute(Runnable command) {
        command.run();
    }
}
