// Stand-in for androidx.concurrent AbstractFuture (renamed): value and cancel.
package futures;

public class FutureBase {
    public volatile Object value;

    public boolean cancel(boolean mayInterrupt) {
        // Overwrites even a set value; AbstractFuture refuses once done.
        value = new CancelledState();
        return true;
    }
}
