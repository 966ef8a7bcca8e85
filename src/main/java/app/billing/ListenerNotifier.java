/*
 * Runnable whose run() does one of three jobs chosen by kind. Kind 0 calls onSuccess on each
 * registered listener, and kind 1 calls onError on each. Any other value clears both connection
 * flags and the pending callbacks. ProductDetailsSupportCheck posts kind 0 to the manager's main
 * handler.
 */
package app.billing;

import java.util.Iterator;

public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final BillingManager repository;

    public ListenerNotifier(BillingManager billingManager, int i) {
        this.kind = i;
        this.repository = billingManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator it = this.repository.listeners.iterator();
                while (it.hasNext()) {
                    ((BillingListener) it.next()).onSuccess();
                }
                break;
            case 1:
                Iterator it2 = this.repository.listeners.iterator();
                while (it2.hasNext()) {
                    ((BillingListener) it2.next()).onError();
                }
                break;
            // An unexpected kind does not fail; it lands here and leaves the manager marked
            // disconnected and idle.
            default:
                BillingManager billingManager = this.repository;
                billingManager.connected = false;
                billingManager.connecting = false;
                billingManager.pendingCallbacks.clear();
                break;
        }
    }
}
