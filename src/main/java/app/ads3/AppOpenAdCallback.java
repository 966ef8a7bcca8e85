/*
 * Receives either a loaded app-open ad cache or an integer failure code.
 */
package app.ads3;

import app.ad.splash.AppOpenCache;

public interface AppOpenAdCallback {
    void onAdLoaded(AppOpenCache adInfo);
    void onAdFailed(int errorCode);
}
