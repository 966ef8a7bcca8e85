/*
 * On SDK init completion, cancels the timeout task it was built with, then starts the strategy's
 * ad load.
 */
package com.dalmelin.ad.strategy;

import listeners.SdkInitListener;

public final class AppOpenCancelCallback implements SdkInitListener {

    public final SplashAppOpenStrategy strategy;
    public final SplashAppOpenTask timeoutTask;

    public AppOpenCancelCallback(SplashAppOpenStrategy strategy, SplashAppOpenTask timeoutTask) {
        this.strategy = strategy;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public final void onInitComplete() {
        SplashAppOpenStrategy strategy = this.strategy;
        // Without this removal, the mode-2 timeout could still fire and leave the splash while the
        // load runs.
        strategy.handler.removeCallbacks(this.timeoutTask);
        strategy.loadAd();
    }
}
