// Stand-in for AbstractFuture.Cancellation (renamed).
package futures;

public final class CancelledState {
}
