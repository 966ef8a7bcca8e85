// Stand-in for javax.inject Provider (renamed).
package results;

public interface Sink {
    Object get();
}
