// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (AAR only).
package h1;

public class c_2 {
    public boolean a;
}
