package app.coroutines.context;

import kotlinx.coroutines.CoroutineScope;

/** Something that owns a coroutine scope. */
public interface CoroutineScopeProvider extends CoroutineScope {
}
