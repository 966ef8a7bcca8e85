// Stand-in for Google Mobile Ads InterstitialAd.load (AAR, host ad service): no ad ever fills; each load fails later on the main thread.
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.ads.model.LoadRequest;
import app.ads.model.LoadResultCallback;

public final class AdSdk {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** The ad unit ids of the loads asked for, in order; only a test reads them. */
    public static final ArrayList<String> requestedUnitIds = new ArrayList<>();

    public static void load(Context context, String adUnitId, LoadRequest request, LoadResultCallback callback) {
        requestedUnitIds.add(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(ERROR_CODE_NO_FILL));
    }
}
