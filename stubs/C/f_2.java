// Stand-in for AndroidX Core ActivityCompat (obfuscated C.f_2, AAR): runtime permission requests.
package C;

import android.app.Activity;

public class f_2 {
    /** requestPermissions */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
