// Stand-in for androidx.core HandlerCompat (renamed).
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {
    public static Handler createAsync(Looper looper) {
        // Needs API 28; HandlerCompat also covers older levels.
        return Handler.createAsync(looper);
    }
}
