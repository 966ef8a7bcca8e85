// Stand-in for AndroidX ViewCompat's per-view map (AAR, obfuscated name; read only by its callers): the same map as O.Q_2.a.
package viewutil;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = O.Q_2.a;

    private ViewHelper() {
    }
}
