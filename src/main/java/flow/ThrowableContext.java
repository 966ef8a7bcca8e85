/*
 * Coroutine context that carries a throwable beside a wrapped context. It forwards every lookup,
 * removal, combination and fold to the wrapped context, so the cause never shows up among its
 * elements.
 */
package flow;

import coroutine.CoroutineScopeProvider;
import coroutine.Element;
import coroutine.Key;

import function.CoroutineLambda;

public final class ThrowableContext implements CoroutineScopeProvider {
    public final Throwable cause;
    public final CoroutineScopeProvider context;

    public ThrowableContext(Throwable cause, CoroutineScopeProvider context) {
        super();
        this.cause = cause;
        this.context = context;
    }

    @Override
    public final CoroutineScopeProvider minusKey(Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineScopeProvider plus(CoroutineScopeProvider context) {
        // The result is the wrapped context combined with the argument, and the throwable is not
        // carried into it.
        return this.context.plus(context);
    }

    @Override
    public final Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public final Object fold(Object initial, CoroutineLambda operation) {
        return this.context.fold(initial, operation);
    }
}
