// Stand-in for kotlin.coroutines.CoroutineContext under its obfuscated name: n = get(key), i = plus.
package q7;

public interface i_2 {
    Object n(Object key);

    i_2 i(i_2 other);
}
