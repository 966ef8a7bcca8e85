// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package V3;

public final class L_2 {
    public static int b;
}
