// Stand-in for Play Billing's ProductDetails.PricingPhase (AAR only): the formatted price.
package products;

public class JsonTranscoderEntry {
    public String price;
}
