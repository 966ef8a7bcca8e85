// Stand-in for Google Mobile Ads AppOpenAd.AppOpenAdLoadCallback (AAR, host ad service).
package appopen;

public abstract class AppOpenLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(ads.AdLoadError error);
}
