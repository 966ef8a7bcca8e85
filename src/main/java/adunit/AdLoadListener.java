package adunit;

import app.ad.splash.AppOpenCache;

/** Waits in an app-open loader's queue for its next load outcome. */
public interface AdLoadListener {
    /**
     * Receives the failure code of a load.
     */
    void onFailed(int errorCode);

    void onLoaded(AppOpenCache result);
}
