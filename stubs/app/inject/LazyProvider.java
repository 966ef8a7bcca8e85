// Stand-in for Firebase Provider (renamed).
package app.inject;

public interface LazyProvider {
    Object get();
}
