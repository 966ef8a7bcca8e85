// Stand-in for the ads SDK's interstitial cache (obfuscated name): ads never fill, so no ad is ready.
package adloading;

import android.app.Activity;

import adstate.AdHolder;

public final class ChangeHelper {
    private ChangeHelper() {
    }

    public static AdHolder obtainAd(Activity activity) {
        return null;
    }
}
