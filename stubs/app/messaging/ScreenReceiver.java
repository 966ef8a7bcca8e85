// Stand-in for the Mobile Ads SDK screen-state receiver (renamed): forwards nothing.
package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenReceiver extends BroadcastReceiver {
    public ScreenReceiver(Object registry, int kind) {
    }

    public void onReceive(Context context, Intent intent) {
    }
}
