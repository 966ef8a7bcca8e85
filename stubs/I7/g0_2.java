// Stand-in for a kotlinx.coroutines Job under its obfuscated name (nothing cancels it here).
package I7;

public final class g0_2 implements q7.i_2 {
    @Override
    public Object n(Object key) {
        return null;
    }

    @Override
    public q7.i_2 i(q7.i_2 other) {
        return other;
    }
}
