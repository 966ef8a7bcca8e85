// Stand-in for an AndroidX direct executor under its obfuscated name: runs each task at once on the calling thread.
package o;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
