// Stand-in for kotlin.coroutines.CoroutineContext.Element (renamed).
package coroutine;

public interface Element extends CoroutineScopeProvider {
    Key getKey();
}
