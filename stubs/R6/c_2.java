// Stand-in for Remote Config's ConfigCacheClient under its obfuscated name: one config (activated or defaults), which holds no values here.
package R6;

import org.json.JSONObject;

public final class c_2 {
    public JSONObject c() {
        return new JSONObject();
    }
}
