/*
 * Handles loaded product details for the monthly and yearly buttons of the subscription screen.
 * After handing the whole list to the activity, it matches each product id against the month and
 * year SKU strings. A matched product with a usable first offer gets its price label set, and one
 * without has its button hidden. Either way, its button gets a purchase listener.
 */
package purchase;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;

import products.BillingFlowParams;
import products.JsonTranscoderEntry;
import products.ProductDetailsOffer;

import java.util.ArrayList;
import java.util.List;

public final class PricesLoadedCallback implements ProductDetailsCallback {

    public final SubscriptionActivity activity;

    public final TextView monthlyPriceView;

    public final View monthlyButton;

    public final TextView yearlyPriceView;

    public final View yearlyButton;

    public PricesLoadedCallback(SubscriptionActivity activity, TextView monthlyPriceView, View monthlyButton,
                                TextView yearlyPriceView, View yearlyButton){
        this.activity = activity;
        this.monthlyPriceView = monthlyPriceView;
        this.monthlyButton = monthlyButton;
        this.yearlyPriceView = yearlyPriceView;
        this.yearlyButton = yearlyButton;
    }

    @Override
    public final void onProductDetails(ArrayList products) {
        int defaultType = SubscriptionActivity.DEFAULT_TYPE;
        activity.addSkuDetails(products);
        // Products that match neither SKU are skipped; if two match the same SKU, the later one
        // overwrites the label and the listener.
        for (BillingFlowParams product : (ArrayList<BillingFlowParams>) products) {
            // These buttons read the offers list, not the one-time offer used for the lifetime
            // product.
            List<ProductDetailsOffer> offers = product.offers;
            String productId = product.productId;
            // monthly product
            if (activity.getString(R.string.sku_month).equals(productId)) {
                // hide the button when there is no offer
                if (offers == null || offers.size() <= 0 || offers.get(0) == null) {
                    // The size check comes before get(0), so a null list, an empty list and a null
                    // first offer all hide the button without an index error.
                    this.monthlyButton.setVisibility(View.GONE);
                } else {
                    // populate the price
                    TextView textView = this.monthlyPriceView;
                    // The label is the first pricing phase's price of the first offer, a slash and
                    // the month suffix, so a price of 2.99 with the suffix month reads 2.99/month.
                    // The listener attached below uses kind 1, logged as Month.
                    String s = ( (JsonTranscoderEntry) ( (ProductDetailsOffer) offers.get(0) ).pricing.phases.get(0) ).price + "/" + activity.getString(R.string.suffix_month);
                    textView.setText(s);
                }
                // set the click handler
                this.monthlyButton.setOnClickListener(new ProductClickListener(activity, product, 1));
                // yearly product
            } else if (activity.getString(R.string.sku_year).equals(productId)) {
                // hide the button when there is no offer
                if (offers == null || offers.size() <= 0 || offers.get(0) == null) {
                    this.yearlyButton.setVisibility(View.GONE);
                } else {
                    // populate the price
                    TextView textView2 = this.yearlyPriceView;
                    // Same format with the year suffix; the listener attached below uses kind 2,
                    // logged as Year.
                    String s2 = ( (JsonTranscoderEntry) ( (ProductDetailsOffer) offers.get(0) ).pricing.phases.get(0) ).price + "/" + activity.getString(R.string.suffix_year);
                    textView2.setText(s2);
                }
                // set the click handler
                this.yearlyButton.setOnClickListener(new ProductClickListener(activity, product, 2));
            }
        }
    }
}
