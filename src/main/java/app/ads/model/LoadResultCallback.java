package app.ads.model;

/** The SDK's answer to one interstitial load: fills the result and passes it on, or passes the error code on. */
public final class LoadResultCallback {
    public final AdResult result;
    public final AdCallback callback;

    public LoadResultCallback(AdResult result, AdCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    public void onAdLoaded(Object ad) {
        result.data = ad;
        // Stamped before onSuccess, so the receiver already sees the load time it ages the ad by.
        result.timestamp = System.currentTimeMillis();
        callback.onSuccess(result);
    }

    public void onAdFailedToLoad(int code) {
        callback.onError(code);
    }
}
