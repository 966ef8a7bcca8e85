// Stand-in for Play services Preconditions (obfuscated G_2): checkNotNull and checkArgument.
package com.google.android.gms.common.internal;

public final class G_2 {
    public static <T> T i(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
