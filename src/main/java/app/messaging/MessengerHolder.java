package app.messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Messenger;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * The messenger to a bound service and the messages waiting for it; also says whether work may
 * hold a wake lock in this app.
 */
public final class MessengerHolder {
    private static MessengerHolder instance;

    /**
     * Capacity 20: offer returns false and drops a message once the deque is full, while put would
     * block.
     */
    public final LinkedBlockingDeque pending = new LinkedBlockingDeque(20);
    public Messenger messenger;
    public Object context;

    public static synchronized MessengerHolder getInstance() {
        if (instance == null) {
            instance = new MessengerHolder();
        }
        return instance;
    }

    public boolean isEnabledFor(Context context) {
        // Counts as enabled when the calling process or this app holds the WAKE_LOCK permission.
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }
}
