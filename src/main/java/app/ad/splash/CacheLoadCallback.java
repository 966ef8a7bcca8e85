/*
 * Receives the outcome of one AppOpenAd.load call and forwards it to the dispatcher given at
 * construction. On both success and failure it then clears the cache's pending callback.
 */
package app.ad.splash;

import ads.AdLoadError;

import appopen.AppOpenAd;
import appopen.AppOpenLoadCallback;

public final class CacheLoadCallback extends AppOpenLoadCallback {
    public final LoadResultDispatcher listener; public final AppOpenCache cache;

    public CacheLoadCallback(AppOpenCache cache, LoadResultDispatcher listener) {
        this.cache = cache;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        listener.onFailed(error.code);
        AppOpenCache.clearCallback(cache);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AppOpenAd loadedAd = (AppOpenAd) ad;

        // ad and loadTime are written before the listener runs, so the listener gets a filled
        // cache and isExpired counts from this moment.
        cache.ad = loadedAd;
        cache.loadTime = System.currentTimeMillis();

        listener.onLoaded(cache);
        AppOpenCache.clearCallback(cache);
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
