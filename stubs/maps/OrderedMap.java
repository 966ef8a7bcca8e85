// Stand-in for Gson LinkedTreeMap (renamed): keeps insertion order.
package maps;

import java.util.LinkedHashMap;

/**
 * Takes a null key, unlike Gson's LinkedTreeMap, which throws on one.
 */
public final class OrderedMap extends LinkedHashMap<String, json.Value> {
}
