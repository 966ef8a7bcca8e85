// Stand-in for Remote Config's ConfigCacheClient under its obfuscated name: the values of one config (activated or defaults).
package R6;

import org.json.JSONObject;

public final class c_2 {
    public final JSONObject values = new JSONObject();

    public JSONObject c() {
        return values;
    }
}
