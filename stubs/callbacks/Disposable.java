// Stand-in for androidx.datastore's delegate interface (renamed): data and update.
package callbacks;

import coroutine.Continuation;
import flows.DataSnapshot;
import function.CoroutineLambda;

public interface Disposable {
    DataSnapshot getData();

    Object invokeWith(CoroutineLambda transform, Continuation continuation);
}
