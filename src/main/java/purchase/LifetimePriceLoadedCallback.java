/*
 * Handles loaded product details for the subscription screen. It hands the whole list to the
 * activity, then looks for the entry whose id equals the lifetime SKU string and wires the
 * lifetime button to it. If that product has no one-time offer, the button is hidden; otherwise
 * its price is shown and the lifetime label and icon appear.
 */
package purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;

import products.BillingFlowParams;
import products.OneTimeOffer;

import java.util.ArrayList;

public final class LifetimePriceLoadedCallback implements ProductDetailsCallback {

    public final SubscriptionActivity activity;

    public final TextView priceView;

    public final View button;

    public LifetimePriceLoadedCallback(SubscriptionActivity activity, TextView priceView, View button){
        this.activity = activity;
        this.priceView = priceView;
        this.button = button;
    }

    @Override
    public final void onProductDetails(ArrayList products) {
        int defaultType = SubscriptionActivity.DEFAULT_TYPE;
        activity.addSkuDetails(products);
        // The unchecked cast assumes every element is a BillingFlowParams; any other element
        // throws ClassCastException while iterating.
        for (BillingFlowParams product : (ArrayList<BillingFlowParams>) products) {
            OneTimeOffer productDetails = product.getOneTimeOffer();
            String productId = product.productId;
            // Products with other ids are ignored, and if two share the lifetime id, the later one
            // wins the price text and listener.
            if (activity.getString(R.string.sku_lifetime).equals(productId)) {
                // hide the button when there is no offer
                if (productDetails == null) {
                    this.button.setVisibility(View.GONE);
                } else {
                    // populate the price
                    priceView.setText(productDetails.formattedPrice);

                    TextView textView = activity.findViewById(R.id.text_month_or_lifetime);
                    // The label and the icon are looked up by id and skipped when the layout lacks
                    // them.
                    if (textView != null) {
                        textView.setText(R.string.text_price_new_lifetime);
                    }
                    ImageView imageView = activity.findViewById(R.id.icon_lifetime);
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                // set the click handler
                this.button.setOnClickListener(new ProductClickListener(activity, product, 0));
            }
        }
    }
}
