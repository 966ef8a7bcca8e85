// Stand-in for the Firebase transport event store schema manager.
package eventstore;

public class StoreSchema {
}
