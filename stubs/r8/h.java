// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package r8;

public final class h {
    public h(Object collector) {
    }
}
