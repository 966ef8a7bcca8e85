// Stand-in for Firebase Remote Config (AAR): nothing is fetched, so every value is the code's default (false / none).
package remoteconfig;

import configvalues.ConfigValueReader;

public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public final ConfigValueReader valueReader = new ConfigValueReader();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
