// Stand-in for AndroidX ResourcesCompat's per-thread TypedValue cache (read only by the callers).
package resources;

import android.util.TypedValue;

public final class ThreadLocalHolder {
    public static final ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();
}
