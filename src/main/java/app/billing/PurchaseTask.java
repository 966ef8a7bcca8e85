/*
 * Deferred billing action whose b() does one of two things chosen by kind. Kind 0, built by the
 * Activity constructor, assembles params for one product, wraps them in flow params and passes
 * them with the activity to the billing client's c(). If that launch block throws, it shows a
 * short action_failed toast. Any other kind asks the billing manager to query product details for
 * the stored list and callback.
 */
package app.billing;

import N4.Y;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;
import com.dalmelin.notepad.R;

import com.google.android.gms.internal.play_billing.zzaa;

import java.util.ArrayList;
import java.util.List;

import purchase.ProductDetailsCallback;

public final class PurchaseTask implements y7.a_2 {
    public final int kind;
    public final BillingManager repository;
    public final Object payload;
    public final Object context;

    public PurchaseTask(int i, ArrayList arrayList, BillingManager billingManager, ProductDetailsCallback productDetailsCallback) {
        this.kind = i;
        this.repository = billingManager;
        this.payload = arrayList;
        this.context = productDetailsCallback;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                BillingManager billingManager = this.repository;
                Activity activity = (Activity) this.context;
                ArrayList arrayList = new ArrayList();
                I1.b_2 builder = new I1.b_2(8, false);
                h1.i_2 productDetails = (h1.i_2) this.payload;
                String str = productDetails.d;
                // Only subscriptions take an offer token here, from the first offer. An empty
                // token throws IllegalArgumentException before the try block, so no toast is shown
                // for it.
                if ("subs".equals(str)) {
                    List list = productDetails.h;
                    if (list != null) {
                        h1.h offerDetails = (h1.h) list.get(0);
                        if (offerDetails != null) {
                            String str2 = offerDetails.a;
                            if (TextUtils.isEmpty(str2)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            builder.p = str2;
                        }
                    }
                }
                builder.o = productDetails;
                // A non-null a() with a non-null b replaces any subscription offer token set
                // above.
                if (productDetails.a() != null) {
                    productDetails.a().getClass();
                    String str3 = productDetails.a().b;
                    if (str3 != null) {
                        builder.p = str3;
                    }
                }
                zzaa.zzc((h1.i_2) builder.o, "ProductDetails is required for constructing ProductDetailsParams.");
                if (((h1.i_2) builder.o).h != null) {
                    zzaa.zzc((String) builder.p, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                arrayList.add(new h1.b_2(builder));
                try {
                    m2.a_2 paramsBuilder = new m2.a_2(7, false);
                    h1.c_2 flowOptions = new h1.c_2();
                    flowOptions.a = true;
                    paramsBuilder.p = flowOptions;
                    // The params get a copy of the one-entry list, so later changes to arrayList
                    // do not reach them.
                    paramsBuilder.o = new ArrayList(arrayList);
                    Y flowParams = paramsBuilder.a();
                    h1.a_2 billingClient = billingManager.billingClient;
                    if (billingClient == null) {
                        z7.g_2.i("mBillingClient");
                        throw null;
                    }
                    // The client's return value is only passed to z7.g_2.b; the task returns unit
                    // either way.
                    z7.g_2.b(billingClient.c(activity, flowParams));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                }
                return m7.h.a;
            // Kind 1 and the default branch are the same: both start a product details query with
            // retry count 0.
            case 1:
                this.repository.queryProductDetails((ArrayList) this.payload, (ProductDetailsCallback) this.context, 0);
                return m7.h.a;
            default:
                this.repository.queryProductDetails((ArrayList) this.payload, (ProductDetailsCallback) this.context, 0);
                return m7.h.a;
        }
    }

    /**
     * Kind 0 form: the payload is one product details object and the context is the activity later
     * handed to the client's c().
     */
    public PurchaseTask(h1.i_2 productDetails, BillingManager billingManager, Activity activity) {
        this.kind = 0;
        this.payload = productDetails;
        this.repository = billingManager;
        this.context = activity;
    }
}
