package support;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context helpers (ContextCompat, whose registerReceiver it inherits): flag 2 registers an exported
 * receiver, 4 a non-exported one.
 */
public final class ContextSupport extends ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED; Context.checkSelfPermission needs API
        // 23.
        return context.checkSelfPermission(permission);
    }
}
