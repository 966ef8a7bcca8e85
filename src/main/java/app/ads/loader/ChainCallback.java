/*
 * Ends one AdLoader run: it clears the loader's loading flag and hands the outcome to the oldest
 * waiting callback, starting a new run when more callbacks are still queued.
 */
package app.ads.loader;

import android.content.Context;

import java.util.ArrayList;

import app.ads.model.AdCallback;
import app.ads.model.AdResult;

public final class ChainCallback implements AdCallback {
    public final AdLoader loader;
    public final Context context;

    public ChainCallback(AdLoader adLoader, Context context) {
        this.loader = adLoader;
        this.context = context;
    }

    /**
     * Only the oldest waiter gets the error code; later waiters are served by the restarted run.
     */
    @Override
    public final void onError(int code) {
        AdLoader adLoader = this.loader;
        String name = adLoader.name;
        adLoader.loading = false;
        ArrayList arrayList = adLoader.callbacks;
        if (!arrayList.isEmpty()) {
            ((AdCallback) arrayList.remove(0)).onError(code);
        }
        if (!arrayList.isEmpty()) {
            adLoader.start(this.context);
        }
    }

    /**
     * A result with no waiter is stored in pending; pending is pruned whenever no new run is
     * started.
     */
    @Override
    public final void onSuccess(AdResult adResult) {
        AdLoader adLoader = this.loader;
        String name = adLoader.name;
        adLoader.loading = false;
        ArrayList arrayList = adLoader.callbacks;
        ArrayList arrayList2 = adLoader.pending;
        if (!arrayList.isEmpty()) {
            ((AdCallback) arrayList.remove(0)).onSuccess(adResult);
            if (!arrayList.isEmpty()) {
                adLoader.start(this.context);
                return;
            } else {
                adLoader.removeExpired();
                return;
            }
        }
        arrayList2.add(adResult);
        adLoader.removeExpired();
    }
}
