// Stand-in for Play Billing's ProductDetails.PricingPhases (AAR only).
package products;

import java.util.List;

public class PricingPhases {
    public List phases;
}
