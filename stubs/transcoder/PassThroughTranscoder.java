// Stand-in for Glide UnitTranscoder (renamed).
package transcoder;

public final class PassThroughTranscoder implements ResourceTranscoder {
    public static final PassThroughTranscoder INSTANCE = new PassThroughTranscoder(0);

    public PassThroughTranscoder(int unused) {
    }
}
