package fetcher;

import a2.AdLoadCallback;

import adloading.AdReadyListener;

import ads.AdRequest;

import android.content.Context;

import app.ads2.AdEventForwarder;
import app.ads2.AdHolder;
import app.messaging.UndoControl;

import com.google.android.gms.ads.AdLoader;

import ixberia.TaggedHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Native ads by ad unit id: loads them through the Mobile Ads AdLoader, and holds the ones a
 * forced fetch loaded until the next fetch of that unit takes them.
 */
public final class AdFetcher {
    public static final AdFetcher shared = new AdFetcher();

    /**
     * Keyed by ad unit id; a unit's list is created on its first fetch.
     */
    public final HashMap<String, ArrayList> held = new HashMap<>();

    /** Takes up to count unexpired held ads of the unit; a forced refresh loads one more into the hold. */
    public ArrayList fetch(Context context, String adUnitId, int count, boolean forceRefresh) {
        ArrayList ads = held.computeIfAbsent(adUnitId, id -> new ArrayList());
        // Expired ads are dropped before any is taken.
        ads.removeIf(holder -> ((AdHolder) holder).isExpired());
        // Copied because the subList view would break once removeAll changes the list. With 3 held
        // and a count of 2, two go and one stays; a negative count throws.
        ArrayList taken = new ArrayList(ads.subList(0, Math.min(count, ads.size())));
        ads.removeAll(taken);
        if (forceRefresh) {
            // Load failures are ignored. The new ad arrives later, so only a later fetch gets it.
            load(context, adUnitId, ads::add, code -> {
            });
        }
        return taken;
    }

    /** Loads one native ad of the unit: the listener gets it once it has loaded, the callback a failure. */
    public void load(Context context, String adUnitId, AdReadyListener listener, AdLoadCallback callback) {
        AdHolder holder = new AdHolder(context);
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new UndoControl(18, holder, listener))
                .withAdListener(new AdEventForwarder(holder, callback))
                .build()
                .loadAd(new AdRequest(new TaggedHolder(7)));
    }
}
