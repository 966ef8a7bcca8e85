// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed; no job reaches the Topics API code).
package continuations;

import coroutine.Continuation;
import coroutine.CoroutineScopeProvider;

public abstract class ContinuationBase implements Continuation {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineScopeProvider getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Hands invokeSuspend's return straight on, even a suspension marker, and lets errors
        // throw. Kotlin returns on suspension and wraps failures.
        completion.resumeWith(invokeSuspend(result));
    }
}
