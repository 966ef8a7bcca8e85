/*
 * Tries the configured ad units in order until one loads. start refuses to overlap runs through
 * the loading flag, creates the ChainCallback that ends the run, and reports 10002 for a missing
 * config or 10001 for no units. loadNext pulls units from one iterator shared by every attempt,
 * and each unit's RetryCallback turns a failure into a try of the next unit, so only running out
 * of units (10000) reaches the ChainCallback.
 */
package app.ads.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.AdSdk;
import app.ads.model.AdResult;
import app.ads.model.AdStrategy;
import app.ads.model.AdUnit;
import app.ads.model.LoadRequest;
import app.ads.model.LoadResultCallback;
import app.ads.registry.ProviderRegistry;
import app.util.LoadTracker;

import ixberia.TaggedHolder;

public final class AdLoader {
    public final LoaderConfig config;
    public final String name;
    public final ArrayList pending = new ArrayList();
    public boolean loading;
    public final ArrayList callbacks = new ArrayList();
    public final LoadTracker tracker = new LoadTracker();

    public AdLoader(String str, LoaderConfig loaderConfig) {
        new Handler(Looper.getMainLooper());
        this.name = str;
        this.config = loaderConfig;
    }

    public final void removeExpired() {
        if (this.config == null) {
            return;
        }
        ArrayList arrayList = this.pending;
        Iterator it = arrayList.iterator();
        // Drop results without data or older than one hour.
        while (it.hasNext()) {
            AdResult adResult = (AdResult) it.next();
            if (adResult.data == null) {
                it.remove();
            } else if (System.currentTimeMillis() - adResult.timestamp > 3600000) {
                it.remove();
            }
        }
        arrayList.isEmpty();
    }

    public final void start(Context context) {
        // A call while a run is in progress returns at once; ChainCallback clears the flag when
        // the run ends.
        if (this.loading) {
            return;
        }
        this.loading = true;
        ChainCallback chainCallback = new ChainCallback(this, context);
        LoaderConfig loaderConfig = this.config;
        if (loaderConfig == null) {
            chainCallback.onError(10002);
            return;
        }
        ArrayList arrayList = loaderConfig.items;
        if (arrayList.isEmpty()) {
            chainCallback.onError(10001);
            return;
        }
        loadNext(context, arrayList.iterator(), chainCallback);
    }

    /**
     * Each call consumes one unit from it, so with units [A, B] a failure of A comes back through
     * RetryCallback and loads B, and a failure of B finds the iterator empty and ends with 10000.
     */
    public final void loadNext(Context context, Iterator it, ChainCallback chainCallback) {
        if (!it.hasNext()) {
            chainCallback.onError(10000);
            return;
        }
        AdUnit adUnit2 = (AdUnit) it.next();
        RetryCallback retryCallback = new RetryCallback(this, chainCallback, context, it);
        Iterator it2 = ProviderRegistry.providers.iterator();
        AdStrategy earliest;
        if (it2.hasNext()) {
            it2.next();
            earliest = new AdStrategy(29);
        } else {
            earliest = null;
        }
        if (earliest != null) {
            AdResult result = new AdResult();
            TaggedHolder holder = new TaggedHolder(7);
            AdSdk.load(context.getApplicationContext(), adUnit2.id, new LoadRequest(holder), new LoadResultCallback(result, retryCallback));
            return;
        }
        // With no providers the unit fails with 10001, which moves on to the next unit instead of
        // ending the run.
        retryCallback.onError(10001);
    }
}
