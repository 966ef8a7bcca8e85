// Stand-in for Glide com.bumptech.glide.util.Preconditions (renamed).
package util;

public final class Preconditions {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
