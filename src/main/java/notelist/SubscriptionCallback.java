/*
 * Billing listener whose target and reaction depend on the mode. Mode 0, owned by
 * NoteListFragment, ignores success and on error posts a CallbackTask to the fragment's handler.
 * Any other mode targets a SubscriptionActivity and, on success or error, finishes it with a
 * subscribed toast once cached purchases exist.
 */
package notelist;

import app.messaging.CallbackTask;

import android.widget.Toast;

import app.billing.BillingListener;
import app.billing.BillingManager;

import provider.BillingProvider;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;

import kotlin.Lazy;

public final class SubscriptionCallback implements BillingListener {
    public final int mode;
    /**
     * Cast to NoteListFragment for mode 0 and to SubscriptionActivity otherwise, so a target of
     * the wrong type throws ClassCastException at the first cast.
     */
    public final Object target;

    public SubscriptionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void noop() {
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                return;
            default:
                Lazy sharedInstance = BillingManager.sharedInstance;
                if (!BillingProvider.getBillingManager().getCachedPurchases().isEmpty()) {
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                    Toast.makeText(subscriptionActivity.getApplicationContext(), R.string.subscribed, Toast.LENGTH_SHORT).show();
                    subscriptionActivity.finish();
                }
                return;
        }
    }

    @Override
    public final void onError() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((NoteListFragment) obj).handler.post(new CallbackTask(this, 5));
                return;
            default:
                Lazy sharedInstance = BillingManager.sharedInstance;
                // Even an error closes the purchase screen when purchases are already cached, the
                // same as onSuccess.
                if (!BillingProvider.getBillingManager().getCachedPurchases().isEmpty()) {
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) obj;
                    Toast.makeText(subscriptionActivity.getApplicationContext(), R.string.subscribed, Toast.LENGTH_SHORT).show();
                    subscriptionActivity.finish();
                    return;
                }
                return;
        }
    }
}
