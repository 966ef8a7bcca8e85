// Stand-in for Glide Resource (renamed): type only.
package engine;

public interface DecodedResource {
}
