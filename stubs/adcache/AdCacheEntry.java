// Stand-in for the ads SDK's pending native-ad request of one loader (obfuscated name).
package adcache;

import adbase.CacheEntry;

public class AdCacheEntry extends CacheEntry {
    public Object holder;
}
