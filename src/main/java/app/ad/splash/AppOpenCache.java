/*
 * Holds one loaded app-open ad and the moment it arrived, so callers can tell when it has gone
 * stale. load() passes a CacheLoadCallback to AppOpenAd.load. That callback fills ad and loadTime,
 * reports to the dispatcher, then drops the pending reference through clearCallback.
 */
package app.ad.splash;

import ixberia.TaggedHolder;

import ads.AdRequest;

import adunit.AdUnit;

import android.content.Context;

import appopen.AppOpenAd;
import appopen.AppOpenLoadCallback;

import com.dalmelin.ad.strategy.AppOpenClickListener;

public final class AppOpenCache {
    public AppOpenAd ad;
    public long loadTime;
    private AppOpenLoadCallback callback;

    public AppOpenClickListener strategy;

    public static void clearCallback(AppOpenCache cache) {
        cache.callback = null;
    }

    public final boolean isExpired() {
        // 3600000 ms is one hour, so an ad loaded at 10:00 counts as expired only once more than
        // that hour has passed.
        return System.currentTimeMillis() - this.loadTime > 3600000;
    }

    public final void load(Context context, AdUnit singleAdCache, LoadResultDispatcher listener) {
        TaggedHolder adIdHolder = new TaggedHolder(7);

        AdRequest request = new AdRequest(adIdHolder);
        String adId = singleAdCache.id;
        CacheLoadCallback cb = new CacheLoadCallback(this, listener);

        this.callback = cb;

        AppOpenAd.load(context, adId, request, cb);
    }

    public final void reset() {
        this.callback = null;
        this.ad = null;
        this.strategy = null;
    }
}
