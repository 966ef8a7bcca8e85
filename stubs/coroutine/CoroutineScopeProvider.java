// Stand-in for kotlin.coroutines.CoroutineContext (renamed): only the members the flow internals call.
package coroutine;

import function.CoroutineLambda;

public interface CoroutineScopeProvider {
    Element get(Key key);

    Object fold(Object initial, CoroutineLambda operation);

    CoroutineScopeProvider plus(CoroutineScopeProvider context);

    CoroutineScopeProvider minusKey(Key key);
}
