/*
 * Handles the reply to a product details query for a callback held only weakly, so nothing is
 * delivered once that callback is gone. Code 0 posts a TaskRunner with the result and list to the
 * main handler. Other codes post a DeferredCall carrying the code. Codes 6 and 2 are first retried
 * by posting a SchedulerTask to the UI handler with the next retry count and the original
 * purchases list.
 */
package app.billing;

import app.home.handlers.DeferredCall;
import app.messaging.TaskRunner;
import com.android.billingclient.api.ProductDetailsResponseListener;
import purchase.ProductDetailsCallback;
import notepad.task.SchedulerTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class PurchaseResultHandler implements ProductDetailsResponseListener {
    public final WeakReference activityRef;
    public final BillingManager repository;
    public final int retryCount;
    public final ArrayList purchases;

    public PurchaseResultHandler(WeakReference weakReference, BillingManager billingManager, int i, ArrayList arrayList) {
        this.activityRef = weakReference;
        this.repository = billingManager;
        this.retryCount = i;
        this.purchases = arrayList;
    }

    @Override
    public final void onProductDetailsResponse(h1.d_2 billingResult, ArrayList arrayList) {
        z7.g_2.e(billingResult, "billingResult");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Objects.toString((h1.i_2) it.next());
        }
        ProductDetailsCallback productDetailsCallback2 = (ProductDetailsCallback) this.activityRef.get();
        if (productDetailsCallback2 == null) {
            return;
        }
        int i = billingResult.a;
        BillingManager billingManager = this.repository;
        if (i == 0) {
            billingManager.mainHandler.post(new TaskRunner(productDetailsCallback2, billingResult, arrayList, 14));
            return;
        }
        if (i != 6 && i != 2) {
            billingManager.mainHandler.post(new DeferredCall(i, productDetailsCallback2));
            return;
        }
        // Codes 6 and 2 are retried at most twice, waiting one more second each time
        int i2 = this.retryCount;
        if (i2 >= 2) {
            billingManager.mainHandler.post(new DeferredCall(i, productDetailsCallback2));
            return;
        }
        int i3 = i2 + 1;
        ArrayList arrayList2 = this.purchases;
        // Example: retryCount 0 waits 1000 ms with count 1, count 1 waits 2000 ms with count 2,
        // and a failure at count 2 reports the error.
        billingManager.uiHandler.postDelayed(new SchedulerTask(i3, arrayList2, billingManager, productDetailsCallback2), i3 * 1000);
    }
}
