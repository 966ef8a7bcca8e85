// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: no stored value, so callers use their defaults.
package configvalues;

public class ConfigValueReader {
    public ConfigStore activeStore = new ConfigStore();
    public ConfigStore defaultStore = new ConfigStore();

    public static Double readDouble(ConfigStore store, String key) {
        return null;
    }

    public void notifyUsage(String key, Object container) {
    }
}
