// Stand-in for the Mobile Ads client logger under its obfuscated name: logs nothing.
package W3;

public final class j_2 {

    public static void d() {
    }

    public static void h(int level) {
    }
}
