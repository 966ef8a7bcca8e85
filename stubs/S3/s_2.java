// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package S3;

public final class s_2 {
    public static final s_2 f = new s_2();
    public final W3.d_2 a = new W3.d_2();
}
