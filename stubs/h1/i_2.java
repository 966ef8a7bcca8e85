// Stand-in for Play Billing's ProductDetails (AAR only): type (d), subscription offers (h), one-time offer (a(), none here).
package h1;

import java.util.List;

import products.OneTimeOffer;

public class i_2 {
    public String d;
    public List h;

    public final OneTimeOffer a() {
        // Always null; Play Billing returns offers for one-time products.
        return null;
    }
}
