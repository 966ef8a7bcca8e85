// Stand-in for the ads SDK's per-placement listener list (obfuscated name).
package adcache;

import java.util.ArrayList;

public class AdCacheBucket {
    public final ArrayList listeners = new ArrayList();
}
