// Stand-in for AndroidX ViewCompat's per-view tag registry (AAR, obfuscated name).
package viewhelpers;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewTags() {
    }

    public static void register(View view, Object value) {
        tagMap.put(view, value);
    }
}
