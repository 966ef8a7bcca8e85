// Stand-in for Play Billing's BillingResult (AAR only): the response code, under its obfuscated and its plain name.
package h1;

public class d_2 {
    public final int a;
    public final int responseCode;

    public d_2(int code) {
        this.a = code;
        this.responseCode = code;
    }
}
