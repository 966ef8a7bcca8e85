// Stand-in for Glide Option (obfuscated name): a key with a default value.
package k1;

public final class f_2 {
    public final Object defaultValue;
    public final String key;

    private f_2(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static f_2 a(Object defaultValue, String key) {
        return new f_2(defaultValue, key);
    }
}
