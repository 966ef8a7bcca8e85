/*
 * IABService registered with ARouter under '/iab/service' that passes each call except init to the
 * billing manager returned by BillingProvider.getManager(); init does nothing.
 */
package com.dalmelin.iab;

import provider.BillingProvider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelin.ad.strategy.AdStrategyCallback;
import com.dalmelin.iab.api.IABService;

import java.util.ArrayList;

import app.billing.StartupTask;
import app.billing.BillingManager;

@Route(path = "/iab/service", name = "IABService")
public final class IABServiceImpl implements IABService {
    @Override
    public final void init(Context context) {

    }

    @Override
    public final ArrayList getCachedAds() {
        // Returns the manager's cached purchases; SplashAppOpenTask takes the app-open ad path
        // only when this list is empty.
        return BillingProvider.getManager().getCachedPurchases();
    }

    @Override
    public final void addListener(AdStrategyCallback listener) {
        BillingManager manager = BillingProvider.getManager();
        // Listeners go straight into the manager's shared list, with no duplicate check.
        manager.listeners.add(listener);
    }

    @Override
    public final void reload() {
        BillingManager manager = BillingProvider.getManager();
        manager.executeWhenConnected(new StartupTask(manager, 0));
    }
}
