/*
 * Launches a purchase of the stored product through the shared billing manager and logs which plan
 * was clicked. Kind 0 is logged as Permanent, 1 as Month, and any other value as Year. When the
 * activity was opened from the home promotion, a promotion click event for that plan is logged
 * after the launch.
 */
package purchase;

import android.view.View;

import analytics.Analytics;

import app.billing.BillingManager;

import com.dalmelin.notepad.iab.SubscriptionActivity;

import kotlin.Lazy;

import products.BillingFlowParams;

/**
 * Click handler for buying stuff
 */
public final class ProductClickListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    public final BillingFlowParams product;

    public final int kind;

    public ProductClickListener(SubscriptionActivity activity, BillingFlowParams product, int kind){
        this.kind = kind;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // The branches differ only in their analytics labels, and each launches the same stored
        // product through BillingManager.getInstance().
        switch (kind) {
            case 0:
                int defaultType = SubscriptionActivity.DEFAULT_TYPE;
                Analytics.logEventWithParam("SubscriptionProductClicked", "Product", "Permanent");
                Lazy lazy = BillingManager.sharedInstance;
                // The promotion event is logged after the launch call, so it is skipped if
                // launchPurchase throws.
                BillingManager.getInstance().launchPurchase(activity, product);
                if (activity.fromHomePromote) {
                    Analytics.logEvent("HomePromotePerClicked");
                }
                break;
            case 1:
                int defaultType2 = SubscriptionActivity.DEFAULT_TYPE;
                Analytics.logEventWithParam("SubscriptionProductClicked", "Product", "Month");
                Lazy lazy2 = BillingManager.sharedInstance;
                BillingManager.getInstance().launchPurchase(activity, product);
                if (activity.fromHomePromote) {
                    Analytics.logEvent("HomePromoteMonthClicked");
                }
                break;
            // Any kind besides 0 and 1, not only 2, is logged as a yearly click.
            default:
                int defaultType3 = SubscriptionActivity.DEFAULT_TYPE;
                Analytics.logEventWithParam("SubscriptionProductClicked", "Product", "Year");
                Lazy lazy3 = BillingManager.sharedInstance;
                BillingManager.getInstance().launchPurchase(activity, product);
                if (activity.fromHomePromote) {
                    Analytics.logEvent("HomePromoteYearClicked");
                }
                break;
        }
    }
}
