// Stand-in for Firebase's direct executor (renamed).
package threading;

import java.util.concurrent.Executor;

public final class SharedExecutor implements Executor {
    public static final SharedExecutor INSTANCE = new SharedExecutor();

    public void execute(Runnable command) {
        command.run();
    }
}
