// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package V3;

import android.content.Context;

public class B_2 {
    public B_2(Context context, String userAgent, String url, Object extras) {
    }

    public void zzb() {
    }
}
