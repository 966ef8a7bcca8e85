// Stand-in for the ads SDK's native-ad configuration (obfuscated name): nothing to initialise, ads never fill here.
package adconfig;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public void init() {
    }
}
