package placement;

import app.ad.splash.AppOpenCache;

/** Outcome of loading one placement of a chain. */
public interface LoadListener {
    /**
     * A failure lets the chain move on to its next placement.
     */
    void onFailed(int errorCode);

    void onSuccess(AppOpenCache result);
}
