// Stand-in for androidx.collection ArrayMap (renamed): a HashMap.
package collection;

import java.util.HashMap;

public class ClassMap<K, V> extends HashMap<K, V> {
}
