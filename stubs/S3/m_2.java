// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package S3;

public final class m_2 {
    public static final m_2 D = new m_2();
    public final V3.S_2 c = new V3.S_2();
}
