// Stand-in for WorkManager SettableFuture (renamed).
package futures;

import listenable.ListenableResult;

public class SettableResult extends FutureBase {
    public boolean set(Object result) {
        value = result;
        return true;
    }

    public boolean setFuture(ListenableResult future) {
        // Ignores the given future; WorkManager's completes from it.
        return true;
    }
}
