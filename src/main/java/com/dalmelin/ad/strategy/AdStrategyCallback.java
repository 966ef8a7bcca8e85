package com.dalmelin.ad.strategy;

import app.billing.BillingListener;

/**
 * An ad strategy's listener on the billing state, registered through IABService.addListener;
 * a change in purchases reaches it as a BillingListener call.
 */
public interface AdStrategyCallback extends BillingListener {
}
