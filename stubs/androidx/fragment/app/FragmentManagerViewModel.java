// Stand-in for AndroidX FragmentManagerViewModel (AAR): keeps the retained fragments.
package androidx.fragment.app;

import java.util.HashSet;

public class FragmentManagerViewModel {
    final HashSet<Fragment> retained = new HashSet<>();

    /** addRetainedFragment */
    public void d(Fragment fragment) {
        retained.add(fragment);
    }
}
