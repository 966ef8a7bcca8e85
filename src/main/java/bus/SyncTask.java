package bus;

import android.content.Context;

import app.ad.cache.AdCacheManager;

/** Preloads the ads of an ad cache from the editor; the cache loads nothing until it is initialised. */
public final class SyncTask {
    public final AdCacheManager cache;

    public SyncTask(AdCacheManager cache) {
        this.cache = cache;
    }

    /**
     * Asks the cache to refresh its entries with the given context.
     */
    public void start(Context context) {
        cache.refreshEntries(context);
    }
}
