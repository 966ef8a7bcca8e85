// Stand-in for kotlin.coroutines.Continuation (renamed).
package coroutine;

public interface Continuation {
    CoroutineScopeProvider getContext();

    void resumeWith(Object result);
}
