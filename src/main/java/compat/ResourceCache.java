package compat;

/**
 * Per-thread TypedValue scratch space used when resolving resources.
 */
public final class ResourceCache {
    /**
     * Each thread sees its own value, null until that thread sets one.
     */
    public static final ThreadLocal typedValues = new ThreadLocal();
}
