// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (AAR only): product details and offer token.
package h1;

public final class b_2 {
    public final i_2 productDetails;
    public final String offerToken;

    public b_2(I1.b_2 builder) {
        this.productDetails = (i_2) builder.o;
        this.offerToken = (String) builder.p;
    }
}
