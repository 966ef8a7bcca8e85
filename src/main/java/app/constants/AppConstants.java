/*
 * Holds one shared static AdCacheManager instance, constructed with argument 1.
 */
package app.constants;

import app.ad.cache.AdCacheManager;

public abstract class AppConstants {
    public static final AdCacheManager RESULT_OK_MARKER = new AdCacheManager(1);
}
