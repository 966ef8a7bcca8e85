// Stand-in for AndroidX Core ViewCompat's static state under the name O.ViewTags: the same map as O.Q_2.a.
package O;

import java.util.WeakHashMap;

public class ViewTags {
    public static final WeakHashMap tagMap = Q_2.a;
}
