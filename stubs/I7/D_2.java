// Stand-in for kotlinx.coroutines.Dispatchers under its obfuscated name: a = Default.
package I7;

public final class D_2 {
    public static final P7.d_2 a = new P7.d_2();
}
