// Stand-in for AndroidX ViewCompat's per-view tag registry (AAR, obfuscated name): the same map as O.Q_2.a.
package viewhelpers;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap tagMap = O.Q_2.a;

    private ViewTags() {
    }

    public static void register(View view, Object value) {
        tagMap.put(view, value);
    }
}
