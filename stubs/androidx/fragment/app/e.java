// Stand-in for an obfuscated AndroidX fragment-internal animation record (e): container, view and its completion signal.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e {
    public ViewGroup b;
    public View c;
    public Signal d;

    public static class Signal {
        public void e() {
        }
    }
}
