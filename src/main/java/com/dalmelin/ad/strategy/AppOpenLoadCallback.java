/*
 * Handles the result of an app-open load: a loaded ad is shown, while a failure first tries the
 * fallback placement's cached ad and otherwise leaves the splash for the main screen.
 */
package com.dalmelin.ad.strategy;

import android.text.TextUtils;

import app.ad.splash.AppOpenCache;

import analytics.Analytics;

import com.dalmelin.notepad.SplashActivity;

import adunit.AdLoadListener;


public final class AppOpenLoadCallback implements AdLoadListener {

    public final SplashAppOpenStrategy strategy;

    public AppOpenLoadCallback(SplashAppOpenStrategy strategy, long l) {
        this.strategy = strategy;
    }

    @Override
    public final void onFailed(int errorCode) {
        SplashAppOpenStrategy strategy = this.strategy;
        String fallbackPlacement = strategy.fallbackPlacement;
        // A null or empty fallback placement goes straight to leaving the splash.
        if (!TextUtils.isEmpty(fallbackPlacement)) {
            AppOpenCache ad = strategy.adService.getAd(strategy.activity, fallbackPlacement);
            if (ad != null) {
                Analytics.logEvent("SplashGetAppOpenShowed");
                strategy.showAd(ad);
                return;
            }
        }
        // All pending handler tasks, including polls and timeouts, are cleared before the ad is
        // released and the splash moves on, so none of them fire afterwards.
        strategy.handler.removeCallbacksAndMessages(null);
        strategy.releaseAd();
        SplashActivity activity = (SplashActivity) strategy.splashHolder.owner;
        TextUtils.isEmpty(null);
        activity.proceedToMain(false);
        Analytics.logEvent("SplashAppOpenLoadFailed");
    }

    @Override
    public final void onLoaded(AppOpenCache ad) {
        Analytics.logEvent("SplashLoadAppOpenShowed");
        this.strategy.showAd(ad);
    }
}
