// Stand-in for AndroidX BackStackRecord (obfuscated a_2): a fragment transaction that runs its operations on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd): 1 add, 2 replace, 3 remove. */
    public void e(int containerViewId, Fragment fragment, String tag, int op) {
        ops.add(new Object[] {containerViewId, fragment, tag, op});
    }

    /** commitInternal(allowStateLoss) */
    public int d(boolean allowStateLoss) {
        // The ops run at once, unlike AndroidX, which runs a commit later.
        for (Object[] entry : ops) {
            int containerId = (Integer) entry[0];
            Fragment fragment = (Fragment) entry[1];
            int op = (Integer) entry[3];
            if (op == 2) {
                Fragment old;
                while ((old = manager.findFragmentById(containerId)) != null) {
                    manager.remove(old);
                }
            }
            if (op == 3) {
                manager.remove(fragment);
            } else {
                manager.add(containerId, fragment, (String) entry[2]);
            }
        }
        ops.clear();
        return -1;
    }
}
