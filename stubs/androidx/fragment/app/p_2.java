// Stand-in for an obfuscated AndroidX fragment-internal class (p_2): a Fragment, nothing more is used.
package androidx.fragment.app;

public class p_2 extends Fragment {
}
