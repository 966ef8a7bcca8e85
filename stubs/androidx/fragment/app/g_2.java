// Stand-in for an obfuscated AndroidX fragment-internal pair (g_2): holds the two values it is given.
package androidx.fragment.app;

public class g_2 {
    public final Object a;
    public final Object b;

    public g_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
