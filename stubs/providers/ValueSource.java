// Stand-in for a library provider interface (renamed).
package providers;

public interface ValueSource {
    Object get();
}
