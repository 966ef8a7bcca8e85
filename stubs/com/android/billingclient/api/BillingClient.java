// Stand-in for Play Billing's BillingClient (AAR only, and a host service): connects, answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Every answer comes back on the main thread, as the real client's do. Features are reported
 * supported, no product is found, no purchase exists and a purchase flow answers
 * BILLING_UNAVAILABLE (3). Only a test may add a purchase, through {@link #addTestPurchase}.
 */
public class BillingClient extends h1.a_2 {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    private static final ArrayList<Purchase> testPurchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the store now reports this product as bought. */
    public static void addTestPurchase(String productType, String productId) {
        synchronized (testPurchases) {
            testPurchases.add(new Purchase(productType, productId));
        }
    }

    /** For tests only: forget every purchase added by {@link #addTestPurchase}. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always reports OK without connecting; onBillingServiceDisconnected is never called.
        mainHandler.post(() -> listener.onBillingSetupFinished(new h1.d_2(OK)));
    }

    @Override
    public h1.d_2 a(String feature) {
        return new h1.d_2(OK);
    }

    @Override
    public h1.d_2 c(Activity activity, N4.Y params) {
        h1.d_2 result = new h1.d_2(BILLING_UNAVAILABLE);
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        ArrayList<Purchase> found = new ArrayList<>();
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                if (purchase.productType.equals(productType)) {
                    found.add(purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new h1.d_2(OK), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onProductDetailsResponse(new h1.d_2(OK), new ArrayList()));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no listener or pending purchases enabled; the real builder throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
