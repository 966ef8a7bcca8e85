// Stand-in for Play Billing's BillingResult (AAR only): the response code, under its obfuscated name.
package h1;

public class d_2 {
    public final int a;

    public d_2(int code) {
        this.a = code;
    }
}
