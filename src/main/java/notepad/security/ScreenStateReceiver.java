/*
 * Broadcast receiver that sets the owning SecurityLock's screenOff flag, which
 * ActivityLifecycleAction reads on the next activity start to show the lock. Kind 0 sets the flag
 * on any broadcast it gets. Other kinds set it only for a CLOSE_SYSTEM_DIALOGS intent whose reason
 * extra is homekey.
 */
package notepad.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final SecurityLock owner;

    public ScreenStateReceiver(SecurityLock owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                SecurityLock securityLock = this.owner;
                securityLock.screenOff = true;
                return;
            }
            default: {
                // Home key closes the system dialogs with reason "homekey"
                if (intent != null) {
                    String str = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
                    if (str.equals(intent.getAction())) {
                        String reason = intent.getStringExtra("reason");
                        if ("homekey".equals(reason)) {
                            SecurityLock securityLock = this.owner;
                            securityLock.screenOff = true;
                            return;
                        }

                    }
                }
                return;
            }
        }
    }
}
