// Stand-in for AndroidX core ViewCompat internals (animator map); no job reaches it.
package viewsupport;

public final class ViewSupport {
    public static java.util.WeakHashMap animatorMap = new java.util.WeakHashMap();
}
