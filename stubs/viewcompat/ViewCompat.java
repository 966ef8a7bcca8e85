// Stand-in for androidx.core ViewCompat (renamed): its view tag map.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}
