// Stand-in for WorkManager's StartStopTokens (AAR internals, renamed; no job reaches the GCM dispatcher).
package builder;

public final class ProductBuilder {
    public Object remove(model.WorkId id) {
        return null;
    }
}
