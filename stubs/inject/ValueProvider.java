// Stand-in for Firebase Provider (renamed).
package inject;

public interface ValueProvider {
    Object get();
}
