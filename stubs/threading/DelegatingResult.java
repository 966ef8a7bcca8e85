// Stand-in for a CallbackToFutureAdapter future (renamed).
package threading;

public class DelegatingResult extends resolvable.ResolvableFuture {
}
