package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.ad.cache.AdCacheManager;
import app.ad.cache.AdLoader;
import app.ad.splash.AppOpenCache;
import app.ads.core.NoteListHolder;
import app.billing.BillingManager;

import listeners.SdkInitListener;

import java.util.Iterator;

/**
 * App-open ad strategy. Ads are due once sessionConfig's delay has passed since the first open;
 * before the ads module has set sessionConfig (no consent yet) they never are. The instance hands
 * out loaded app-open ads by placement and shows one when the app comes back to the foreground.
 */
public final class AdStrategy implements Application.ActivityLifecycleCallbacks {

    public static AppOpenTimeout sessionConfig;

    public static AdStrategy instance;

    public final Application application;

    /** Activities started and not yet stopped; 0 means the app is in the background. */
    public int startedCount;

    public AdStrategy(Application application) {
        this.application = application;
        instance = this;
    }

    public static AdStrategy getInstance(Context context) {
        if (instance == null) {
            instance = new AdStrategy((Application) context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isSessionExpired(Context context) {
        AppOpenTimeout config = sessionConfig;
        if (config == null) {
            return false;
        }
        long firstOpen = context.getSharedPreferences("app_version", Context.MODE_PRIVATE)
                .getLong("PREF_KEY_FIRST_OPEN_TIME", 0L);
        return System.currentTimeMillis() - firstOpen >= config.delayMillis;
    }

    public final void registerCallbacks() {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** A loaded, unexpired app-open ad of the placement, taken out of its loader, or null. */
    public final AppOpenCache getAd(Context context, String placement) {
        AdLoader loader = (AdLoader) AdCacheManager.getInstance().entries.get(placement);
        if (loader == null) {
            return null;
        }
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

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Coming back to the foreground on a screen that allows it, an unpaid user with the ad session
     * due sees a loaded app-open ad.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ > 0 || activity instanceof AdExemptActivity || !isSessionExpired(activity)
                || !BillingManager.getInstance().getItems().isEmpty()) {
            return;
        }
        AppOpenCache ad = getAd(activity, "AppOpenSession");
        if (ad != null && ad.ad != null) {
            ad.ad.show(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
