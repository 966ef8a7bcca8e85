// Stand-in for androidx.core ContextCompat.registerReceiver (renamed): registers as not exported.
package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class ReceiverCompat {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Fixed RECEIVER_NOT_EXPORTED; androidx lets callers choose flags.
        ContextCompat.registerReceiver(context, receiver, filter, 4);
    }
}
