// Stand-in for Firebase Remote Config ConfigContainer (renamed): config values and personalization metadata.
package config;

import org.json.JSONObject;

public class ConfigSnapshot {
    public JSONObject configValues = new JSONObject();
    public JSONObject personalizationMetadata = new JSONObject();
}
