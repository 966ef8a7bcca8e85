// Stand-in for datatransport SQLiteEventStore.Function (renamed): a marker.
package persistence;

public interface DatabaseFunction {
}
