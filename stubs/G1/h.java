// Stand-in for Glide's Preconditions (obfuscated name): checkNotNull.
package G1;

public final class h {
    private h() {
    }

    public static void c(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
