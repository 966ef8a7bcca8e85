// Stand-in for AndroidX FragmentHostCallback (obfuscated r_2): the hosting activity and its FragmentManager.
package androidx.fragment.app;

public class r_2 {
    public final s_2 s;
    public final FragmentManager r;

    r_2(s_2 activity, FragmentManager fragmentManager) {
        this.s = activity;
        this.r = fragmentManager;
    }
}
