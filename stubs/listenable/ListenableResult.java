// Stand-in for Guava ListenableFuture (renamed): type only.
package listenable;

public interface ListenableResult {
}
