// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its obfuscated name.
package q7;

public final class j_2 implements i_2 {
    public static final j_2 n = new j_2();

    @Override
    public Object n(Object key) {
        return null;
    }

    @Override
    public i_2 i(i_2 other) {
        return other;
    }
}
