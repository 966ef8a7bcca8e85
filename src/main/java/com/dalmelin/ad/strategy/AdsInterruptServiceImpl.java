package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.content.Context;

import adloading.ChangeHelper;
import adstate.AdHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.notepad.NotepadApplication;

import i2.ActivityStack;

/**
 * The ad that interrupts before a photo or voice note: an unpaid user whose ad session is due
 * sees a ready interstitial ad over the top screen first.
 */
@Route(path = "/ads/interrupt", name = "AdsInterruptService")
public final class AdsInterruptServiceImpl implements AdsInterruptService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void showInterrupt() {
        // Also returns with an empty stack, since the ad needs a screen to show over.
        if (!shouldInterrupt() || ActivityStack.activities.isEmpty()) {
            return;
        }
        // The last entry of the stack is taken as the top screen.
        Activity top = (Activity) ActivityStack.activities.get(ActivityStack.activities.size() - 1);
        AdHolder ad = ChangeHelper.obtainAd(top);
        // Nothing shows when no holder or no interstitial is ready.
        if (ad != null && ad.interstitialAd != null) {
            ad.interstitialAd.show(top);
        }
    }

    @Override
    public boolean shouldInterrupt() {
        return AdStrategy.isAdDue(NotepadApplication.instance);
    }
}
