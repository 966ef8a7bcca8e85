/*
 * Click listener holding a splash app-open strategy; a reported ad click triggers no action here.
 */
package com.dalmelin.ad.strategy;

import listeners.AdClickListener;

public final class AppOpenClickListener implements AdClickListener {

    public final SplashAppOpenStrategy strategy;

    public AppOpenClickListener(SplashAppOpenStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void onAdClicked() {

    }
}
