package app.ads.model;

/** A loaded interstitial (data) and when it loaded; AdLoader drops it after an hour. */
public final class AdResult {
    public Object data;
    /**
     * Wall-clock milliseconds, set when LoadResultCallback receives the ad.
     */
    public long timestamp;
}
