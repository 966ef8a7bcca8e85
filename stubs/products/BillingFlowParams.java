// Stand-in for Play Billing's ProductDetails (AAR only) as the paywall reads it: id, subscription offers, one-time offer.
package products;

import java.util.List;

public class BillingFlowParams extends h1.i_2 {
    public String productId;
    public List offers;

    public final OneTimeOffer getOneTimeOffer() {
        return a();
    }
}
