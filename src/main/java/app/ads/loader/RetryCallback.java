/*
 * Callback for one ad unit within an AdLoader run: success is passed straight to the run's
 * ChainCallback, while failure advances the shared iterator to the next unit.
 */
package app.ads.loader;

import android.content.Context;

import java.util.Iterator;

import app.ads.model.AdCallback;
import app.ads.model.AdResult;

public final class RetryCallback implements AdCallback {
    public final ChainCallback callback;
    public final Context context;
    public final Iterator iterator;
    public final AdLoader loader;

    public RetryCallback(AdLoader adLoader, ChainCallback chainCallback, Context context, Iterator it) {
        this.loader = adLoader;
        this.callback = chainCallback;
        this.context = context;
        this.iterator = it;
    }

    @Override
    public final void onError(int errorCode) {
        // The error code is dropped; the run only sees a code once the units run out.
        this.loader.loadNext(this.context, this.iterator, this.callback);
    }

    @Override
    public final void onSuccess(AdResult data) {
        this.callback.onSuccess(data);
    }
}
