// Stand-in for obfuscated Kotlin/AndroidX helpers: y = intercepted continuation, C = is a MediaStore URI.
package c6;

import android.net.Uri;

public final class u0_2 {

    public static Object y(Object continuation) {
        return continuation;
    }

    public static boolean C(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
