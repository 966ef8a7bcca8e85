// Stand-in for a Glide Resource (renamed): type only.
package providers;

public interface Resource {
}
