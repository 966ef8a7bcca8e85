// Stand-in for kotlin.coroutines.EmptyCoroutineContext (renamed): holds no element.
package coroutine;

import function.CoroutineLambda;

public final class EmptyCoroutineContext implements CoroutineScopeProvider {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    public Element get(Key key) {
        return null;
    }

    public Object fold(Object initial, CoroutineLambda operation) {
        return initial;
    }

    public CoroutineScopeProvider plus(CoroutineScopeProvider context) {
        return context;
    }

    public CoroutineScopeProvider minusKey(Key key) {
        return this;
    }
}
