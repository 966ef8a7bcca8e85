// Stand-in for an R8-merged library callback interface (renamed): a marker.
package viewcompat;

public interface ScrollingListener {
}
