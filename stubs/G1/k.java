// Stand-in for Glide LruCache (obfuscated name): a plain map.
package G1;

import java.util.HashMap;

public class k {
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object a(Object key) {
        return map.get(key);
    }

    public void d(Object key, Object value) {
        // Never evicts, unlike Glide's LruCache.
        map.put(key, value);
    }
}
