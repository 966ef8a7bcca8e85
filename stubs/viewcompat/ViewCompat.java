// Stand-in for androidx.core ViewCompat (renamed): its view tag map, the same map as O.Q_2.a.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewMap = O.Q_2.a;
}
