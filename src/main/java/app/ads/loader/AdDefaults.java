/*
 * Exposes one shared AdCacheManager, built with argument 2, as a static default.
 */
package app.ads.loader;

import app.ad.cache.AdCacheManager;

public abstract class AdDefaults {
    public static final AdCacheManager DEFAULT_CONFIG = new AdCacheManager(2);
}
