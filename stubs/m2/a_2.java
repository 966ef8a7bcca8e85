// Stand-in for Play Billing's BillingFlowParams.Builder (AAR only): p = update params, o = product details params.
package m2;

import java.util.ArrayList;

public final class a_2 {
    public Object o;
    public Object p;

    public a_2(int kind, boolean flag) {
    }

    public final N4.Y a() {
        return new N4.Y((ArrayList) o, (h1.c_2) p);
    }
}
