package app.ads.model;

/** Outcome of an interstitial load. */
public interface AdCallback {
    /**
     * Receives the SDK's failure code unchanged; no result comes with it.
     */
    void onError(int code);

    void onSuccess(AdResult result);
}
