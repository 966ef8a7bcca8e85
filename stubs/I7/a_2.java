// Stand-in for kotlinx.coroutines.AbstractCoroutine under its obfuscated name: O = start, which runs the block on the context's dispatcher.
package I7;

import java.util.concurrent.Executor;

public abstract class a_2 implements u_2, q7.d_2 {
    public final q7.i_2 context;

    public a_2(q7.i_2 context) {
        this.context = context;
    }

    /**
     * The start mode is ignored, so even a lazy start runs at once.
     */
    public final void O(int start, Object receiver, y7.p_2 block) {
        Object dispatcher = context.n(q7.e.n);
        Runnable run = () -> block.f(receiver, this);
        if (dispatcher instanceof Executor) {
            ((Executor) dispatcher).execute(run);
        } else {
            run.run();
        }
    }
}
