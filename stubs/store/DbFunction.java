// Stand-in for datatransport SQLiteEventStore.Function (renamed).
package store;

public interface DbFunction {
    Object apply(Object db);
}
