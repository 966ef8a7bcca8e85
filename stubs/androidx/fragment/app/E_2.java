// Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo (obfuscated E_2): the requesting fragment's id.
package androidx.fragment.app;

public class E_2 {
    public String n;
}
