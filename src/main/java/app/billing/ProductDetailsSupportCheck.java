/*
 * Coroutine body that asks the billing client for two results via a() and keeps a
 * product_detail_support flag in shared preferences in step with them. StartupTask hands it to a
 * new coroutine; f builds a fresh instance through c and runs its body l with unit. If the stored
 * flag ends up different from the value read on entry, a kind 0 ListenerNotifier goes to the main
 * handler so every listener gets onSuccess.
 */
package app.billing;

import I7.u_2;

import android.content.SharedPreferences;

import y7.p_2;

public final class ProductDetailsSupportCheck extends s7.g_2 implements p_2 {
    public final BillingManager repository;

    public ProductDetailsSupportCheck(BillingManager billingManager, q7.d_2 continuation) {
        super(2, continuation);
        this.repository = billingManager;
    }

    @Override
    public final q7.d_2 c(Object obj, q7.d_2 continuation) {
        return new ProductDetailsSupportCheck(this.repository, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ProductDetailsSupportCheck productDetailsSupportCheck = (ProductDetailsSupportCheck) c((u_2) obj, (q7.d_2) obj2);
        m7.h unit = m7.h.a;
        productDetailsSupportCheck.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BillingManager billingManager = this.repository;
        h1.a_2 billingClient = billingManager.billingClient;
        if (billingClient == null) {
            z7.g_2.i("mBillingClient");
            throw null;
        }
        h1.d_2 featureResult = billingClient.a("fff");
        h1.a_2 billingClient2 = billingManager.billingClient;
        if (billingClient2 == null) {
            z7.g_2.i("mBillingClient");
            throw null;
        }
        h1.d_2 subscriptionsResult = billingClient2.a("subscriptions");
        SharedPreferences sharedPreferences = billingManager.prefs;
        if (sharedPreferences == null) {
            z7.g_2.i("SP");
            throw null;
        }
        // Read before any write so the final check compares against the value held on entry.
        boolean wasSupported = sharedPreferences.getBoolean("product_detail_support", false);
        int i = featureResult.a;
        int i2;
        // A -2 from either result forces false, two zeros force true, and any other mix such as 0
        // and 3 keeps the stored value.
        if (i != -2 && (i2 = subscriptionsResult.a) != -2) {
            if (i == 0 && i2 == 0) {
                SharedPreferences sharedPreferences2 = billingManager.prefs;
                if (sharedPreferences2 != null) {
                    sharedPreferences2.edit().putBoolean("product_detail_support", true).apply();
                } else {
                    z7.g_2.i("SP");
                    throw null;
                }
            }
        } else {
            SharedPreferences sharedPreferences3 = billingManager.prefs;
            if (sharedPreferences3 != null) {
                sharedPreferences3.edit().putBoolean("product_detail_support", false).apply();
            } else {
                z7.g_2.i("SP");
                throw null;
            }
        }
        SharedPreferences sharedPreferences4 = billingManager.prefs;
        if (sharedPreferences4 != null) {
            // Example: stored false and both results 0 make the flag true, so listeners are
            // notified; stored true with both 0 again notifies nobody.
            if (wasSupported != sharedPreferences4.getBoolean("product_detail_support", false)) {
                billingManager.mainHandler.post(new ListenerNotifier(billingManager, 0));
            }
            return m7.h.a;
        }
        z7.g_2.i("SP");
        throw null;
    }
}
