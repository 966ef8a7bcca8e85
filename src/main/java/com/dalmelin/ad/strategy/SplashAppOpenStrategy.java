package com.dalmelin.ad.strategy;

import android.os.Handler;
import android.os.Looper;

import app.ad.cache.AdCacheManager;
import app.ad.cache.AdLoader;
import app.ad.splash.AppOpenCache;

import com.dalmelin.iab.api.IABService;
import com.dalmelin.notepad.SplashActivity;

import holder.SplashHolder;

import notepad.security.SplashCallback;

/**
 * The splash's app-open ad: openTask (mode 0) decides whether an ad is due and shows or loads
 * one; retryRunnable (mode 1) closes the ad and goes on to the home screen.
 */
public final class SplashAppOpenStrategy {
    public final SplashActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SplashAppOpenTask openTask = new SplashAppOpenTask(this, 0);
    public final SplashAppOpenTask retryRunnable = new SplashAppOpenTask(this, 1);
    public SplashHolder splashHolder;
    public long timeoutMillis;
    public boolean started;
    public boolean isLoaded;
    public AppOpenLoadCallback adLoader;
    public String placement = "AppOpenSession";
    public String fallbackPlacement;
    public boolean showOnLaunch = true;
    public AppOpenCancelCallback pendingListener;
    public AppOpenCache cachedAd;
    public final IABService iabService;
    public final AdStrategy adService;

    public SplashAppOpenStrategy(SplashActivity activity, SplashCallback splashCallback) {
        this.activity = activity;
        this.iabService = (IABService) com.google.android.gms.internal.ads.a_2.d(IABService.class);
        this.adService = AdStrategy.getInstance(activity);
    }

    /** Loads an ad of the placement; the callback shows it or goes on, a timeout goes on. */
    public final void loadAd() {
        AppOpenLoadCallback callback = new AppOpenLoadCallback(this, timeoutMillis);
        adLoader = callback;
        // The timeout task (mode 3) is posted before loading, so a loader that never answers still
        // moves on; showAd removes it.
        handler.postDelayed(new SplashAppOpenTask(this, 3), timeoutMillis);
        AdLoader loader = (AdLoader) AdCacheManager.getInstance().entries.get(placement);
        if (loader == null) {
            // With no loader for the placement the load fails at once with code 10002.
            callback.onFailed(10002);
            return;
        }
        // The callback is queued before start, so it is present whenever the loader delivers.
        loader.pendingList.add(callback);
        loader.start(activity);
    }

    public final void showAd(AppOpenCache ad) {
        // Clears every pending task on the handler, the timeout included, so it cannot fire over
        // the shown ad.
        handler.removeCallbacksAndMessages(null);
        isLoaded = true;
        cachedAd = ad;
        ad.strategy = new AppOpenClickListener(this);
        if (ad.ad == null || activity.isFinishing()) {
            // With no ad object or a finishing activity, goes straight on to the home screen.
            handler.post(retryRunnable);
            return;
        }
        ad.ad.show(activity);
    }

    public final void releaseAd() {
        if (pendingListener != null) {
            adService.removeInitListener(pendingListener);
            pendingListener = null;
        }
        adLoader = null;
        // The cached ad is reset and the field nulled, so a second call does nothing.
        if (cachedAd != null) {
            cachedAd.reset();
            cachedAd = null;
        }
    }
}
