// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (AAR only): price text and offer token (b).
package products;

public class OneTimeOffer {
    public String formattedPrice;
    public String b;
}
