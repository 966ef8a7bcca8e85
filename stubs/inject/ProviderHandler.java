// Stand-in for Firebase Deferred.DeferredHandler (renamed).
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
