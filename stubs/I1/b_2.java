// Stand-in for Play Billing's ProductDetailsParams.Builder (AAR only): o = product details, p = offer token.
package I1;

public final class b_2 {
    public Object o;
    public Object p;

    public b_2(int kind, boolean flag) {
    }
}
