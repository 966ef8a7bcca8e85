// Stand-in for androidx.concurrent ResolvableFuture (renamed).
package resolvable;

public class ResolvableFuture {
    public volatile Object value;

    /**
     * Always true and overwrites; ResolvableFuture refuses a second set.
     */
    public boolean set(Object result) {
        value = result;
        return true;
    }

    public boolean setException(Throwable error) {
        value = error;
        return true;
    }
}
