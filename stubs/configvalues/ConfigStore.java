// Stand-in for Firebase Remote Config's ConfigCacheClient: holds no fetched values.
package configvalues;

public class ConfigStore {
    public Object getContainer() {
        return null;
    }
}
