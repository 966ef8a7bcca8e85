// Stand-in for Play Billing's PurchasesUpdatedListener (AAR only).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(h1.d_2 billingResult, List<Purchase> purchases);
}
