// Stand-in for AndroidX Core ContentInfoCompat.BuilderCompat (obfuscated O.c_2, AAR).
package O;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    /** build */
    f_2 b();

    /** setExtras */
    void e(Bundle extras);

    /** setLinkUri */
    void h(Uri linkUri);

    /** setFlags */
    void m(int flags);
}
