// Stand-in for Glide TranscoderRegistry.Entry (renamed).
package transcoder;

public final class TranscoderEntry {
    public Class<?> dataClass;
    public Class<?> transcodedClass;
    public ResourceTranscoder transcoder;
}
