package adloading;

import adstate.AdHolder;

import android.app.Activity;

import app.ads.loader.AdDefaults;
import app.ads.loader.AdLoader;
import app.ads.model.AdResult;

import com.dalmelin.ad.strategy.AdStrategy;

/** Hands the screens a loaded interstitial of the "AppScreen" placement out of the interstitial cache. */
public final class ChangeHelper {
    private ChangeHelper() {
    }

    /** Null unless an ad is due and the cache holds an unexpired interstitial; the one returned leaves the cache. */
    public static AdHolder obtainAd(Activity activity) {
        AdLoader loader = (AdLoader) AdDefaults.DEFAULT_CONFIG.entries.get("AppScreen");
        // The ad schedule is checked before the cache is touched, so a screen with no ad due never
        // takes one.
        if (loader == null || !AdStrategy.isAdDue(activity)) {
            return null;
        }
        // Expired entries go first, so a cache that holds only stale ads returns null.
        loader.removeExpired();
        if (loader.pending.isEmpty()) {
            return null;
        }
        AdHolder holder = new AdHolder();
        // The entry is removed as it is handed out, so each ad goes to one screen only.
        holder.interstitialAd = (AdHolder.Interstitial) ((AdResult) loader.pending.remove(0)).data;
        return holder;
    }
}
