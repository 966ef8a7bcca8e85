package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import org.json.JSONArray;

import java.util.List;

/**
 * Answer to a purchases query of one product type: stores the bought product ids as a JSON array
 * under prefKey, where getCachedPurchases reads them, then tells the listeners.
 */
public final class PurchaseHistoryTask implements PurchasesResponseListener {
    public final String type;
    public final BillingManager repository;
    public final String prefKey;

    public PurchaseHistoryTask(String type, BillingManager billingManager, String prefKey) {
        this.type = type;
        this.repository = billingManager;
        this.prefKey = prefKey;
    }

    @Override
    public final void onQueryPurchasesResponse(h1.d_2 billingResult, List<Purchase> purchases) {
        // A failed query keeps what was stored before rather than dropping a paid state.
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        // Rebuilt from this query alone, so products it no longer returns drop out of the stored
        // list.
        JSONArray productIds = new JSONArray();
        for (Purchase purchase : purchases) {
            // A purchase can hold several products; each id is stored, duplicates included.
            for (String productId : purchase.getProducts()) {
                productIds.put(productId);
            }
        }
        // apply changes the in-memory value at once, so listeners notified afterwards read the new
        // list while the disk write runs in the background.
        repository.prefs.edit().putString(prefKey, productIds.toString()).apply();
        repository.mainHandler.post(new ListenerNotifier(repository, 1));
    }
}
