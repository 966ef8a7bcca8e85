/*
 * Shared continuation whose context is the empty coroutine context and whose resumeWith does
 * nothing, so any result or failure passed to it is dropped.
 */
package flow;

import coroutine.Continuation;
import coroutine.CoroutineScopeProvider;
import coroutine.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    public EmptyContinuation() {
    }

    @Override
    public final CoroutineScopeProvider getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
