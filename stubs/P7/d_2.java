// Stand-in for kotlinx.coroutines' default dispatcher under its obfuscated name: runs work on a background pool.
package P7;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d_2 implements q7.i_2, Executor {
    private final Executor pool = Executors.newCachedThreadPool();

    @Override
    public Object n(Object key) {
        return key == q7.e.n ? this : null;
    }

    @Override
    public q7.i_2 i(q7.i_2 other) {
        return other.n(q7.e.n) != null ? other : this;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
