/*
 * Reacts to an app-open ad's full-screen events for the splash strategy linked to the cache.
 * Showing the ad schedules the strategy's retry runnable after 175 ms. Dismissing it removes the
 * strategy's cached ad, clears the SplashActivity's paused flag and posts the same runnable at
 * once.
 */
package app.ad.splash;

import ads.AdScreenCallback;

import android.os.Handler;

import com.dalmelin.ad.strategy.AppOpenClickListener;
import com.dalmelin.ad.strategy.SplashAppOpenStrategy;
import com.dalmelin.notepad.SplashActivity;

public final class AppOpenDismissCallback extends AdScreenCallback {

    public final AppOpenCache cache;

    public AppOpenDismissCallback(AppOpenCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissed() {
        AppOpenClickListener clickListener = cache.strategy;
        // A cache whose strategy was cleared by reset() makes both events do nothing.
        if (clickListener != null) {
            SplashAppOpenStrategy strategy = clickListener.strategy;
            AppOpenCache appOpenCache = strategy.cachedAd;
            if (appOpenCache != null) {
                // reset() and the null assignment together drop the ad from both the cache and the
                // strategy.
                appOpenCache.reset();
                strategy.cachedAd = null;
            }
            ((SplashActivity) strategy.splashHolder.owner).paused = false;
            Handler handler = strategy.handler;
            handler.post(strategy.retryRunnable);
        }
    }

    @Override
    public final void onAdShown() {
        AppOpenClickListener clickListener = cache.strategy;
        if (clickListener != null) {
            SplashAppOpenStrategy strategy = clickListener.strategy;
            strategy.handler.postDelayed(strategy.retryRunnable, 175L);
        }
    }
}
