// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (renamed): type only.
package internal;

public interface ScopeCoroutine {
}
