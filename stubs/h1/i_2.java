// Stand-in for Play Billing's ProductDetails (AAR only): type (d), subscription offers (h), one-time offer (a()).
package h1;

import java.util.List;

import products.OneTimeOffer;

public class i_2 {
    public String d;
    public List h;
    public OneTimeOffer oneTimeOffer;

    public final OneTimeOffer a() {
        return oneTimeOffer;
    }
}
