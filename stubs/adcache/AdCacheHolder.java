// Stand-in for the ads SDK's native-ad cache singleton (obfuscated name).
package adcache;

import app.ad.cache.AdCacheManager;

public final class AdCacheHolder {
    public static final AdCacheManager instance = new AdCacheManager(0);

    private AdCacheHolder() {
    }
}
