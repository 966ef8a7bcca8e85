// Stand-in for R8-merged library helpers under an obfuscated name: D = CoroutineContext.plus and n = Firebase Messaging's preferences.
package b1;

import android.content.Context;
import android.content.SharedPreferences;

public final class b_2 {
    public static q7.i_2 D(q7.i_2 first, q7.i_2 second) {
        return first.i(second);
    }

    public static SharedPreferences n(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
