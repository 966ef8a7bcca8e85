// Stand-in for AndroidX Core ContextCompat (AAR): drawables and receiver registration through the platform.
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** flags 2 = exported, 4 = not exported; before SDK 33 the platform takes no flags. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Flags with neither bit count as exported here; AndroidX throws instead.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, (flags & 4) != 0 ? Context.RECEIVER_NOT_EXPORTED : Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
