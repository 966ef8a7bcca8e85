// Stand-in for datatransport Transformer (renamed): a marker.
package transport;

public interface PayloadTransformer {
}
