// Stand-in for kotlin.coroutines.CoroutineContext.Key (renamed).
package coroutine;

public interface Key {
}
