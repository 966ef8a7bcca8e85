// Stand-in for Remote Config's ConfigGetParameterHandler under its obfuscated name: c = activated values, d = defaults.
package R6;

import org.json.JSONObject;

public final class i_2 {
    public final c_2 c = new c_2();
    public final c_2 d = new c_2();

    public static Long e(c_2 cache, String key) {
        JSONObject values = cache.c();
        if (!values.has(key)) {
            return null;
        }
        try {
            return Long.valueOf(values.get(key).toString());
        } catch (Exception e) {
            return null;
        }
    }

    /** Records that a parameter was read from the activated config (no personalization here). */
    public void b(String key, JSONObject container) {
    }
}
