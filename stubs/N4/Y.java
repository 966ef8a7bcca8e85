// Stand-in for Play Billing's BillingFlowParams (AAR only).
package N4;

import java.util.ArrayList;

public final class Y {
    public final ArrayList productDetailsParams;
    public final h1.c_2 updateParams;

    public Y(ArrayList productDetailsParams, h1.c_2 updateParams) {
        this.productDetailsParams = productDetailsParams;
        this.updateParams = updateParams;
    }
}
