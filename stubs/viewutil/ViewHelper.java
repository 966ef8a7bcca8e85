// Stand-in for AndroidX ViewCompat's per-view map (AAR, obfuscated name; read only by its callers).
package viewutil;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
