/*
 * Hands each app-open load outcome on according to kind. For the AdLoader path, listeners wait in
 * pendingList in arrival order, and ads that arrive with nobody waiting are stored in readyList.
 * Each outcome clears the loading flag before the queue is examined, and another load is started
 * only while listeners still wait.
 */
package app.ad.splash;

import adunit.AdLoadListener;

import app.ad.cache.AdLoader;
import app.ad.cache.LoadCallback;
import app.home.handlers.DeferredCall;
import app.messaging.DeferredRunnable;

import android.content.Context;
import android.os.Handler;

/**
 * Routes a load outcome by kind. Kind 0 posts to the handler of the shared ad request; any other kind
 * feeds the AdLoader queue.
 */
public final class LoadResultDispatcher implements AdLoadListener {
    // 0 = single-ad strategy, any other = AdLoader queue
    public final Object context;
    public final Object owner;
    public final int kind;

    public LoadResultDispatcher(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onFailed(int errorCode) {
        switch (kind) {
            case 0: {
                ProductRequest host = (ProductRequest) owner;
                ((Handler) host.payload).post(new DeferredCall((LoadCallback) context, errorCode, 2));
                break;
            }
            default: {
                AdLoader loader = (AdLoader) owner;
                String placement = loader.placement;
                loader.loading = false;
                // The oldest waiting listener takes the failure. If others remain, a new load
                // starts for them: three waiting listeners leave two, plus a fresh load.
                if (!loader.pendingList.isEmpty())
                    ((AdLoadListener) loader.pendingList.remove(0)).onFailed(errorCode);
                if (!loader.pendingList.isEmpty())
                    loader.start((Context) context);
                break;
            }
        }
    }

    @Override
    public final void onLoaded(AppOpenCache result) {
        switch (kind) {
            case 0: {
                ProductRequest host = (ProductRequest) owner;
                ((Handler) host.payload).post(new DeferredRunnable(13, (LoadCallback) context, result));
                break;
            }
            default: {
                AdLoader loader = (AdLoader) owner;
                loader.loading = false;
                loader.pendingList.isEmpty();
                // With nobody waiting, the ad is kept in readyList. Otherwise the oldest waiter
                // takes it. Then either another load starts for the remaining waiters or, when
                // none remain, drainReady runs.
                if (loader.pendingList.isEmpty()) {
                    loader.readyList.add(result);
                } else {
                    ((AdLoadListener) loader.pendingList.remove(0)).onLoaded(result);
                    if (!loader.pendingList.isEmpty())
                        loader.start((Context) context);
                    else
                        loader.drainReady((Context) context);
                }
                break;
            }
        }
    }
}
