// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (AAR only) as the paywall reads it: its pricing phases.
package products;

public class ProductDetailsOffer extends h1.h {
    public PricingPhases pricing;
}
