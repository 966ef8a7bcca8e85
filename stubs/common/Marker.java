// Stand-in for a library constructor marker (renamed): type only.
package common;

public final class Marker {
}
