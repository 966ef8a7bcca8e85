// Stand-in for Glide ResourceEncoder (renamed): type only.
package resource;

public interface ResourceTranscoderFactory {
}
