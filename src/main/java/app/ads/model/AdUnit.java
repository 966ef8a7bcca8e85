package app.ads.model;

/** One interstitial ad unit id of a placement. */
public final class AdUnit {
    /**
     * Final and set once in the constructor.
     */
    public final String id;

    public AdUnit(String id) {
        this.id = id;
    }
}
