// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package V3;

import android.view.View;

public class S_2 {
    public static void i(View view, int source) {
    }
}
