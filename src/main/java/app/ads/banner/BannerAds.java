package app.ads.banner;

import app.ad.cache.AdCacheManager;

/** The banner ad pools by placement. */
public final class BannerAds {
    /**
     * Created once at class load and shared by every banner placement.
     */
    public static final AdCacheManager cache = new AdCacheManager(2);
}
