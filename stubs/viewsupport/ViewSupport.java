// Stand-in for AndroidX core ViewCompat internals (its static map, the same as O.Q_2.a); no job reaches it.
package viewsupport;

public final class ViewSupport {
    public static final java.util.WeakHashMap animatorMap = O.Q_2.a;
}
