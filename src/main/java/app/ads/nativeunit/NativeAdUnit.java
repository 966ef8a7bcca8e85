package app.ads.nativeunit;

/** One native ad unit id. */
public final class NativeAdUnit {
    /**
     * Final and set once in the constructor.
     */
    public final String id;

    public NativeAdUnit(String id) {
        this.id = id;
    }
}
