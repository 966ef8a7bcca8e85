// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (renamed): a marker.
package iterable;

public interface IntIterableSource {
}
