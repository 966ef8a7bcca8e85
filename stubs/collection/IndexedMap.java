// Stand-in for AndroidX Collection SimpleArrayMap under another name: a map that can also be read by index.
package collection;

import java.util.ArrayList;

public class IndexedMap {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public Object getOrDefault(Object key, Object fallback) {
        int i = keys.indexOf(key);
        return i >= 0 ? values.get(i) : fallback;
    }

    public Object put(Object key, Object value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        // Keeps insertion order; SimpleArrayMap orders entries by key hash.
        keys.add(key);
        values.add(value);
        return null;
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public Object remove(Object key) {
        int i = keys.indexOf(key);
        return i >= 0 ? removeAt(i) : null;
    }
}
