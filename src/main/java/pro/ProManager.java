package pro;

import android.content.Context;

import provider.BillingProvider;

/**
 * Whether the user owns a subscription: any purchase the billing client has cached.
 */
public final class ProManager {
    private static ProManager instance;

    private ProManager() {
    }

    public static synchronized ProManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProManager();
        }
        return instance;
    }

    /**
     * Reads only the billing cache; until purchases are cached, this reports false.
     */
    public boolean isPro() {
        return !BillingProvider.getBillingManager().getCachedPurchases().isEmpty();
    }
}
