// Stand-in for datatransport EventStoreConfig (renamed).
package store;

public class StoreConfig {
    public int loadLimit;
}
