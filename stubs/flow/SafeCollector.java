// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector (renamed): its collect context.
package flow;

import coroutine.CoroutineScopeProvider;

public class SafeCollector {
    public CoroutineScopeProvider collectContext;
}
