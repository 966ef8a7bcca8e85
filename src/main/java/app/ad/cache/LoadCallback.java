/*
 * Links one placement's load attempt to its AdLoader's chain. A failure moves on to the next
 * placement through the shared iterator, and a success ends the chain by passing the cache to the
 * dispatcher.
 */
package app.ad.cache;

import app.ad.splash.AppOpenCache;
import app.ad.splash.LoadResultDispatcher;

import placement.LoadListener;
import placement.Placement;

import android.content.Context;

import java.util.Iterator;

public final class LoadCallback implements LoadListener {

    public final AdLoader loader;
    public final Placement source;
    public final LoadResultDispatcher listener;
    public final Context context;
    public final Iterator sources;

    public LoadCallback(AdLoader loader, Placement source, LoadResultDispatcher listener, Context context, Iterator sources) {
        this.loader = loader;
        this.source = source;
        this.listener = listener;
        this.context = context;
        this.sources = sources;
    }

    @Override
    public final void onFailed(int i) {
        AdLoader adLoader = this.loader;
        String str = adLoader.placement;
        adLoader.loadNext(this.context, this.sources, this.listener);
    }

    @Override
    public final void onSuccess(AppOpenCache appOpenCache) {
        String str = this.loader.placement;
        this.listener.onLoaded(appOpenCache);
    }
}
