// Stand-in for Glide com.bumptech.glide.util.Util.hashCode (renamed).
package util;

public final class HashUtils {
    public static int hash(int value, Object object) {
        return (object == null ? 0 : object.hashCode()) * 31 + value;
    }
}
