package fetcher;

import a2.AdLoadCallback;

import adload.AdLoadListener;

import adloading.AdReadyListener;

import android.content.Context;

import app.ads.nativeunit.NativeAdUnit;
import app.ads2.AdHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The native ads of one placement: held ads (AdHolder) wait in pendingList until shown, and
 * listeners (AdLoadListener) wait for the next ad the placement loads.
 */
public final class AdSource implements AdReadyListener, AdLoadCallback {
    public final String placement;
    public final AdSourceConfig config;
    public final ArrayList pendingList = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    /** The units still to try while a load runs; null when none runs. */
    private Iterator units;
    private Context context;

    public AdSource(String placement, AdSourceConfig config) {
        this.placement = placement;
        this.config = config;
    }

    /** Drops held ads that have expired; with none left and no load running, loads the next one. */
    public void prepare(Context context) {
        pendingList.removeIf(holder -> ((AdHolder) holder).isExpired());
        // A non-null units means a load is running, so a second one is not started.
        if (pendingList.isEmpty() && units == null) {
            // The application context, so the load does not hold on to an activity.
            this.context = context.getApplicationContext();
            units = config.units.iterator();
            // Starts the chain at the first unit; 10000 reaches listeners only when the config has
            // no units.
            onLoadFailed(10000);
        }
    }

    /** Tries the placement's units in order; once all have failed, every listener is told the last code. */
    @Override
    public void onLoadFailed(int code) {
        if (units.hasNext()) {
            // Units are tried one at a time, in list order.
            AdFetcher.shared.load(context, ((NativeAdUnit) units.next()).id, this, this);
            return;
        }
        // Cleared before listeners are told, so one of them can start a new load through prepare.
        units = null;
        // Copied and cleared first, so listeners added during the callbacks wait for the next
        // load.
        ArrayList waiting = new ArrayList(listeners);
        listeners.clear();
        for (Object listener : waiting) {
            ((AdLoadListener) listener).onAdFailed(code);
        }
    }

    /** A loaded ad goes to the first listener waiting, or is held. */
    @Override
    public void onAdReady(AdHolder holder) {
        // A success ends the load; the remaining units are not tried.
        units = null;
        if (listeners.isEmpty()) {
            pendingList.add(holder);
        } else {
            ((AdLoadListener) listeners.remove(0)).onAdLoaded(holder);
        }
    }
}
