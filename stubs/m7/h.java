// Stand-in for kotlin.Unit under its obfuscated name.
package m7;

public final class h {
    public static final h a = new h();

    private h() {
    }
}
