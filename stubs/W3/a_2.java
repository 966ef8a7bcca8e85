// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package W3;

public class a_2 {
    public String n;
    public boolean q;
}
