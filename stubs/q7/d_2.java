// Stand-in for kotlin.coroutines.Continuation under its obfuscated name.
package q7;

public interface d_2<T> {
}
