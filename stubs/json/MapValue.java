// Stand-in for Gson JsonObject (renamed): prints as a JSON object.
package json;

import java.util.Map;
import maps.OrderedMap;
import org.json.JSONObject;

public final class MapValue extends Value {
    public final OrderedMap members = new OrderedMap();

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Value> e : members.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(JSONObject.quote(e.getKey())).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
