package app.ads.model;

/** The request handed to the ad SDK for one interstitial load. */
public final class LoadRequest {
    /**
     * Stored as given; nothing here checks it for null.
     */
    public final Object extras;

    public LoadRequest(Object extras) {
        this.extras = extras;
    }
}
