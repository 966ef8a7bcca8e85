// Stand-in for the context element kotlinx.coroutines adds to the billing scope, under its obfuscated name.
package N7;

public final class o_2 {
    public static final q7.i_2 a = q7.j_2.n;
}
