package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ad.cache.AdCacheManager;
import app.ad.cache.AdLoader;
import app.ad.splash.AppOpenCache;
import app.ads.core.NoteListHolder;
import app.billing.BillingManager;

import lifecycle.ActivityCallback;
import listeners.SdkInitListener;
import monitor.ActivityMonitor;

import java.util.Iterator;

/**
 * App-open ad strategy. Ads are due once sessionConfig's delay has passed since the first open;
 * before the ads module has set sessionConfig (no consent yet) they never are. The instance hands
 * out loaded app-open ads by placement and shows one when the app comes back to the foreground.
 */
public final class AdStrategy implements ActivityCallback {

    public static AppOpenTimeout sessionConfig;

    public static AdStrategy instance;

    public final Application application;

    public AdStrategy(Application application) {
        this.application = application;
        // Each construction replaces the shared instance, so the last one built is the one handed
        // out.
        instance = this;
    }

    public static AdStrategy getInstance(Context context) {
        if (instance == null) {
            // Holds the application context so the strategy does not keep any activity alive.
            instance = new AdStrategy((Application) context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isSessionExpired(Context context) {
        AppOpenTimeout config = sessionConfig;
        // Null until the ads module sets it, so no ad is ever due before that.
        if (config == null) {
            return false;
        }
        // A missing first-open time reads as 0, making the elapsed time the whole clock value.
        long firstOpen = context.getSharedPreferences("app_version", Context.MODE_PRIVATE)
                .getLong("PREF_KEY_FIRST_OPEN_TIME", 0L);
        return System.currentTimeMillis() - firstOpen >= config.delayMillis;
    }

    /** An ad is due for an unpaid user whose ad session has expired. */
    public static boolean isAdDue(Context context) {
        // An empty purchase list means unpaid; any purchased item suppresses ads.
        return isSessionExpired(context) && BillingManager.getInstance().getItems().isEmpty();
    }

    public final void registerCallbacks() {
        ActivityMonitor.INSTANCE.register(this);
    }

    /** A loaded, unexpired app-open ad of the placement, taken out of its loader, or null. */
    public final AppOpenCache getAd(Context context, String placement) {
        AdLoader loader = (AdLoader) AdCacheManager.getInstance().entries.get(placement);
        if (loader == null) {
            return null;
        }
        // Every entry read is removed, expired or not, so stale ads are dropped on the way to a
        // usable one.
        Iterator it = loader.readyList.iterator();
        while (it.hasNext()) {
            AppOpenCache cache = (AppOpenCache) it.next();
            it.remove();
            if (!cache.isExpired()) {
                return cache;
            }
        }
        return null;
    }

    /** Calls the listener at once when the ad SDK is ready, else when it becomes ready. */
    public final void addInitListener(SdkInitListener listener) {
        if (NoteListHolder.initialized) {
            listener.onInitComplete();
            return;
        }
        NoteListHolder.initListeners.add(listener);
    }

    public final void removeInitListener(SdkInitListener listener) {
        NoteListHolder.initListeners.remove(listener);
    }

    /**
     * Coming back to the foreground on a screen that allows it, an unpaid user with the ad session
     * due sees a loaded app-open ad.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // started == 1 means this is the first started activity, that is a return to the
        // foreground.
        if (ActivityMonitor.INSTANCE.started != 1 || activity instanceof AdExemptActivity || !isAdDue(activity)) {
            return;
        }
        AppOpenCache ad = getAd(activity, "AppOpenSession");
        // Nothing shows when the placement has no unexpired ad or the cache holds no ad object.
        if (ad != null && ad.ad != null) {
            ad.ad.show(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
