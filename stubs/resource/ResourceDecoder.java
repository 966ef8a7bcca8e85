// Stand-in for Glide ResourceDecoder (renamed): type only.
package resource;

public interface ResourceDecoder {
}
