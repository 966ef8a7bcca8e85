package app.coroutines;

import app.coroutines.context.CoroutineScopeProvider;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine helpers over kotlinx.coroutines. */
public final class CoroutineUtils {

    public static CoroutineScope scopeOf(CoroutineScopeProvider provider) {
        // A provider is already a scope; this only narrows the static type.
        return provider;
    }

    /** launch with the given context (none: the scope's own) and default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // defaults is ignored; the start mode is always CoroutineStart.DEFAULT, so the block is
        // scheduled at once.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
