// Stand-in for the Firebase transport event store config, with its defaults.
package eventstore;

public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
