// Stand-in for Google Mobile Ads AppOpenAd (AAR, host ad service): no ad ever fills; each load fails later on the main thread.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AppOpenAd {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void load(Context context, String adUnitId, ads.AdRequest request, AppOpenLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new ads.AdLoadError(ERROR_CODE_NO_FILL)));
    }

    public abstract void show(Activity activity);
}
