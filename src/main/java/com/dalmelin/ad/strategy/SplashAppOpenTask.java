/*
 * Runnable whose integer mode picks one step of the splash app-open flow, with target cast to the
 * type that step expects. Mode 0 polls: it decides whether an ad may show, tries cached ads for
 * the main and fallback placements, and otherwise waits for SDK init or starts a load, reposting
 * the strategy's retryRunnable when it must wait. Mode 1 releases the ad and moves to the main
 * screen, modes 2 and 3 are timeouts that run retryRunnable at once, and any other mode treats
 * target as an Activity. A mismatched mode and target throws ClassCastException.
 */
package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import app.ad.splash.AppOpenCache;

import analytics.Analytics;

import com.dalmelin.notepad.SplashActivity;

import app.ads.core.NoteListHolder;
import common.AppState;


public final class SplashAppOpenTask implements Runnable {

    public SplashAppOpenTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SplashAppOpenStrategy strategy = (SplashAppOpenStrategy) this.target;
                SplashActivity activity = strategy.activity;
                boolean sessionExpired = AdStrategy.isSessionExpired(activity);
                Handler handler = strategy.handler;
                SplashAppOpenTask retryRunnable = strategy.retryRunnable;

                // The ad is only considered once the session has expired and getCachedAds()
                // returns an empty list; otherwise the splash closes and goes on after 1000 ms.
                if (sessionExpired && strategy.iabService.getCachedAds().isEmpty()) {
                    SharedPreferences sp = activity.getApplicationContext()
                            .getSharedPreferences("splash", Context.MODE_PRIVATE);
                    boolean isTopAdActivity = true;
                    // Goes on to show unless this is the first eligible check within 120000 ms
                    // (two minutes) of install while isLoaded is set and 'ignored_first' is still
                    // false. Example: installed 30 s ago, isLoaded true, flag false: the flag is
                    // stored and the check repeats after 1000 ms; the next check sees the flag and
                    // takes the show path.
                    if (!strategy.isLoaded || sp.getBoolean("ignored_first", false)
                            || System.currentTimeMillis() - AppState.getFirstInstallTime(activity) >= 120000L) {
                        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                        // If the ad activity is already on top, the poll stops without reposting.
                        if (AppOpenStrategy.isAdActivityOnTop(manager)) {
                            return;
                        }
                        // Requires the foreground task's top activity to belong to this package,
                        // otherwise the poll stops; an empty task list or any other exception is
                        // printed and leaves isTopAdActivity true, so the flow continues.
                        try {
                            if (manager != null) {
                                ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
                                ComponentName componentName = info.topActivity;
                                if (componentName != null) {
                                    String localClassName = componentName.getPackageName();
                                    isTopAdActivity = localClassName.equals(activity.getPackageName());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!isTopAdActivity) {
                            return;
                        }

                        // While adLoader is set, the check repeats every 175 ms instead of
                        // starting another lookup or load.
                        if (strategy.adLoader != null) {
                            handler.postDelayed(retryRunnable, 175L);
                            return;
                        }

                        // Check splash ad and show

                        Analytics.logEvent("AppOpenShouldShow");
                        Analytics.logEvent("SplashAppOpenShouldShow");
                        String placement = strategy.placement;
                        if (TextUtils.isEmpty(placement)) {
                            throw new IllegalArgumentException("Must set Load AppOpen AdS placement");
                        }

                        // The main placement's cached ad wins; the fallback placement is tried
                        // only when it has none.
                        AppOpenCache ad = strategy.adService.getAd(activity, placement);
                        if (ad != null) {
                            Analytics.logEvent("SplashLoadAppOpenShowed");
                            strategy.showAd(ad);
                            return;
                        }
                        String fallbackPlacement = strategy.fallbackPlacement;
                        if (!TextUtils.isEmpty(fallbackPlacement)) {
                            ad = strategy.adService.getAd(activity, fallbackPlacement);
                            if (ad != null) {
                                Analytics.logEvent("SplashGetAppOpenShowed");
                                strategy.showAd(ad);
                                return;
                            }
                        }

                        // With no cached ad, showOnLaunch waits for SDK init before loading;
                        // otherwise the load starts at once.
                        if (strategy.showOnLaunch) {
                            // Any earlier listener is removed first, so only the newest one,
                            // paired with its own timeout task, can start a load.
                            final AppOpenCancelCallback currCancelCallback = strategy.pendingListener;
                            if (currCancelCallback != null) {
                                strategy.adService.removeInitListener(currCancelCallback);
                            }

                            // If init has not completed after timeoutMillis, this mode-2 task
                            // drops the listener and runs retryRunnable; AppOpenCancelCallback
                            // removes it when init completes in time.
                            final SplashAppOpenTask notInitTimeoutTask = new SplashAppOpenTask(strategy, 2);
                            handler.postDelayed(notInitTimeoutTask, strategy.timeoutMillis);
                            strategy.pendingListener = new AppOpenCancelCallback(strategy, notInitTimeoutTask);
                            strategy.adService.addInitListener(strategy.pendingListener);
                            return;
                        }
                        strategy.loadAd();
                        return;
                    }
                    // Reached only for the skipped first check; with the flag stored, every later
                    // check takes the show path, and retryRunnable is reposted below.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("splash", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("ignored_first", true);
                    editor.apply();
                }
                handler.postDelayed(retryRunnable, 1000L);
                return;
            case 1: {
                SplashAppOpenStrategy strategy1 = (SplashAppOpenStrategy) this.target;
                strategy1.releaseAd();
                // Clearing the handler after the release cancels every pending poll and timeout
                // before the main screen opens.
                strategy1.handler.removeCallbacksAndMessages(null);
                ((SplashActivity) strategy1.splashHolder.owner).proceedToMain(false);
                break;
            }
            case 2: {
                SplashAppOpenStrategy strategy2 = (SplashAppOpenStrategy) this.target;
                final AppOpenCancelCallback currCancelCallback1 = strategy2.pendingListener;
                if (currCancelCallback1 != null) {
                    strategy2.adService.removeInitListener(currCancelCallback1);
                }
                // Removes the stale init listener, then closes the splash and goes on.
                strategy2.retryRunnable.run();
                Analytics.logEvent("AdsSdkNotInitComplete");
                break;
            }
            case 3: {
                SplashAppOpenStrategy strategy3 = (SplashAppOpenStrategy) this.target;
                strategy3.retryRunnable.run();
                Analytics.logEvent("SplashAppOpenTimeOut");
                break;
            }
            default:
                // For any unlisted mode, target must be an Activity; its Application is passed to
                // NoteListHolder.init.
                NoteListHolder.init(((Activity) this.target).getApplication());
                break;
        }
    }
}
