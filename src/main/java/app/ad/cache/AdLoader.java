/*
 * Loads app-open ads for one placement key by trying the placements in its FetchState one after
 * another until one succeeds, and keeps AppOpenCache items in readyList. start begins a chain only
 * when no load is flagged as running. loadNext takes the next placement from a shared iterator,
 * and its LoadCallback either continues the chain on failure or reports success. drainReady
 * removes expired caches and posts a deferred task to the main thread when nothing usable remains.
 */
package app.ad.cache;

import app.messaging.DeferredRunnable;
import app.ad.splash.AppOpenCache;
import app.ad.splash.LoadResultDispatcher;
import app.ad.splash.ProductRequest;

import executor.SerialExecutor;
import placement.Placement;
import registry.Registry;
import token.Token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdLoader {
    public final FetchState config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SerialExecutor lock = new SerialExecutor();
    public boolean loading;
    public final String placement;
    public final ArrayList pendingList = new ArrayList();
    public final ArrayList readyList = new ArrayList();

    /**
     * Each placement is dereferenced, so a null entry throws NullPointerException during
     * construction.
     */
    public AdLoader(String str, FetchState fetchState) {
        this.placement = str;
        this.config = fetchState;
        if (fetchState != null) {
            Iterator it = fetchState.entries.iterator();
            while (it.hasNext()) {
                Placement source = (Placement) it.next();
                source.getClass();
            }
        }
    }

    /**
     * The deferred task is posted only when the state exists, is marked loaded, and readyList is
     * empty after expired caches are removed.
     */
    public final void drainReady(Context context) {
        ArrayList arrayList = this.readyList;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((AppOpenCache) it.next()).isExpired()) {
                it.remove();
            }
        }
        FetchState config = this.config;
        // A loader built with null state has nothing to reload.
        if (config == null) {
            return;
        }
        boolean z = config.loaded;
        int size = arrayList.size();
        if (!arrayList.isEmpty() || !config.loaded) {
            return;
        }
        this.handler.post(new DeferredRunnable(
                21, this, context
        ));
    }

    /**
     * With no provider registered, each placement fails with 10001 through its callback, which
     * moves the same iterator on, so the listener finally receives 10000.
     */
    public final void loadNext(Context context, Iterator iterator, LoadResultDispatcher listener) {
        if (!iterator.hasNext()) {
            listener.onFailed(10000);
            return;
        }
        Placement next = (Placement) iterator.next();
        LoadCallback loadCallback = new LoadCallback(this, next, listener, context, iterator);
        next.getClass();
        // A load is only attempted when a provider is registered.
        Iterator it = Registry.providers.iterator();
        Token token;
        if (it.hasNext()) {
            it.next().getClass();
            token = new Token(29);
        } else {
            token = null;
        }
        if (token != null) {
            // ProductRequest is created once and shared; the lock and the second null check keep
            // it to a single instance.
            if (ProductRequest.instance == null) {
                synchronized (ProductRequest.class) {
                    if (ProductRequest.instance == null) {
                        ProductRequest created = new ProductRequest(0);
                        // Kind 0 carries the main-thread handler that load results are posted to.
                        created.payload = handler;
                        ProductRequest.instance = created;
                    }
                }
            }
            ProductRequest request = ProductRequest.instance;
            new AppOpenCache().load(context, next, new LoadResultDispatcher(0, request, loadCallback));
            return;
        }
        loadCallback.onFailed(10001);
    }

    /**
     * The loading flag stops a second call from starting a parallel chain, and an empty placement
     * list fails at once with 10002.
     */
    public final void start(Context context) {
        FetchState fetchState;
        if (!this.loading && (fetchState = this.config) != null) {
            this.loading = true;
            LoadResultDispatcher listener = new LoadResultDispatcher(1, this, context);
            ArrayList arrayList = fetchState.entries;
            if (arrayList.isEmpty()) {
                listener.onFailed(10002);
            } else {
                loadNext(context, arrayList.iterator(), listener);
            }
        }
    }
}
