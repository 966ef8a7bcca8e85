package app.ads.nativead;

import app.ad.cache.AdCacheManager;

/** The native ad sources by placement. */
public final class NativeAds {
    /**
     * One shared instance, created at class load.
     */
    public static final AdCacheManager cache = new AdCacheManager(3);
}
