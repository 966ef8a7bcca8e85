// Stand-in for Glide ResourceTranscoder (renamed): type only.
package transcoder;

public interface ResourceTranscoder {
}
