// Stand-in for Play Billing's BillingClient base (AAR only): isFeatureSupported (a) and launchBillingFlow (c).
package h1;

import android.app.Activity;

public abstract class a_2 {
    public abstract d_2 a(String feature);

    public abstract d_2 c(Activity activity, N4.Y params);
}
