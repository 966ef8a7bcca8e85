// Stand-in for Remote Config's ConfigGetParameterHandler under its obfuscated name: c = activated config, d = defaults (neither holds values here).
package R6;

import org.json.JSONObject;

public final class i_2 {
    public final c_2 c = new c_2();
    public final c_2 d = new c_2();

    /** The parameter as a Long; no config holds values here, so none. */
    public static Long e(c_2 cache, String key) {
        return null;
    }

    /** Records that a parameter was read from the activated config (no personalization here). */
    public void b(String key, JSONObject container) {
    }
}
