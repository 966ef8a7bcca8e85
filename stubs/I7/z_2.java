// Stand-in for kotlinx.coroutines.StandaloneCoroutine under its obfuscated name.
package I7;

public final class z_2 extends a_2 {
    public z_2(q7.i_2 context, boolean active, int flags) {
        super(context);
    }
}
