// Stand-in for the obfuscated AndroidX FragmentManager internals (H_2): pending permission requests and the fragment store.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class H_2 {
    public ArrayDeque<E_2> C = new ArrayDeque<>();
    public Store c = new Store();

    /** execPendingActions */
    public boolean y(boolean allowStateLoss) {
        return false;
    }

    public static class Store {
        /** findFragmentByWho */
        public Fragment g(String who) {
            // Always null here; AndroidX returns the active fragment with that id.
            return null;
        }
    }
}
