/*
 * Startup actions for the billing manager, chosen by kind. Kind 0 starts a coroutine running
 * ProductDetailsSupportCheck on a context built from a new job and D_2.a. It then queues two more
 * StartupTasks through executeWhenConnected. Kind 1 and every other value each call
 * queryPurchaseHistory with a product type and a second string.
 */
package app.billing;

import I7.D_2;
import I7.g0_2;
import I7.w_2;
import I7.z_2;

import N7.o_2;

import q7.j_2;

public final class StartupTask implements y7.a_2 {
    public final int kind;
    public final BillingManager repository;

    public StartupTask(BillingManager billingManager, int i) {
        this.kind = i;
        this.repository = billingManager;
    }

    @Override
    public final Object b() {
        m7.h unit = m7.h.a;
        BillingManager billingManager = this.repository;
        switch (this.kind) {
            case 0:
                g0_2 job = new g0_2();
                P7.d_2 defaultDispatcher = D_2.a;
                q7.i_2 scopeContext = b1.b_2.D(job, o_2.a);
                q7.i_2 dispatcher = D_2.a;
                ProductDetailsSupportCheck productDetailsSupportCheck = new ProductDetailsSupportCheck(billingManager, null);
                // Default-argument mask: bit 0 is clear, so the given dispatcher is kept
                if ((2 & 1) != 0) {
                    dispatcher = j_2.n;
                }
                q7.i_2 context = w_2.d(scopeContext, dispatcher, true);
                P7.d_2 defaultDispatcher2 = D_2.a;
                // D_2.a is added only when the context is not already it and has no element for
                // q7.e.n.
                if (context != defaultDispatcher2 && context.n(q7.e.n) == null) {
                    context = context.i(defaultDispatcher2);
                }
                I7.a_2 coroutine = new z_2(context, true, 1);
                coroutine.O(1, coroutine, productDetailsSupportCheck);
                billingManager.getClass();
                // Kind 2 is queued before kind 1, so the in-app history query is submitted ahead
                // of the subscription one.
                billingManager.executeWhenConnected(new StartupTask(billingManager, 2));
                billingManager.executeWhenConnected(new StartupTask(billingManager, 1));
                return unit;
            case 1:
                billingManager.queryPurchaseHistory("subs", "purchase_subs_product");
                return unit;
            default:
                billingManager.queryPurchaseHistory("inapp", "purchase_in_app_item_product");
                return unit;
        }
    }
}
