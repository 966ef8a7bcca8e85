// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (AAR only): the offer token.
package h1;

public class h {
    public String a;
}
