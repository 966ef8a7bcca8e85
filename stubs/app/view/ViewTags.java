// Stand-in for AndroidX Core ViewCompat's per-view tag map (AAR; read only by its callers): the same map as O.Q_2.a.
package app.view;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap tagMap = O.Q_2.a;
}
