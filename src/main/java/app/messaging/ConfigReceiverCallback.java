package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmelin.notepad.SplashActivity;

/**
 * The first splash waits for the remote config result (remote.config.UPDATE.SUCCEED or FAILURE);
 * either one lets it go on, at once when the jump was already asked for.
 */
public final class ConfigReceiverCallback extends BroadcastReceiver {
    public final SplashActivity activity;
    public final int kind;

    public ConfigReceiverCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SplashActivity activity = this.activity;
        // The flag is set whatever the intent carries; kind is never read.
        activity.haveOpened = true;
        // Without a pending jump only the flag changes; a finishing splash is never sent on.
        if (activity.jumpRequested && !activity.isFinishing()) {
            activity.proceedToMain(false);
        }
    }
}
