// Stand-in for the ads SDK's loaded-interstitial holder (obfuscated name); never filled here.
package adstate;

import android.app.Activity;

public final class AdHolder {
    /** The interstitial to show. */
    public static final class Interstitial {
        public void show(Activity activity) {
        }
    }

    public Interstitial interstitialAd;
}
