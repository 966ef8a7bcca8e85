/*
 * Finishes a consent form shown after a consent-info update. It first cancels the manager's
 * pending timeoutTask on its handler. With no error it ends the consent flow. With an error it
 * falls back to the consent already saved on the device, reading the same "ump_consent_file" flag
 * that ConsentUpdateListener reads.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.w_2;

import app.messaging.CallbackTask;
import app.messaging.ConsentManager;

import startup.ConsentCallback;

import userconsent.ConsentFormError;
import userconsent.FormDismissedListener;

/**
 * Class used to implement {@link FormDismissedListener} in {@link ConsentUpdateListener}.
 * @see ConsentFormErrorListener
 */
public final class ConsentFormDismissListener implements FormDismissedListener {
    public final ConsentManager owner;
    public final Activity activity;

    public ConsentFormDismissListener(final ConsentManager owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(final ConsentFormError error) {
        final ConsentManager owner = this.owner;
        ((Handler) owner.handler).removeCallbacks((w_2) owner.timeoutTask);
        // A null error means the form closed normally, so only that case reaches
        // onConsentFlowFinished.
        if (error != null) {
            final ConsentCallback callback = (ConsentCallback) owner.callback;
            if (callback != null) {
                Context context = this.activity;
                // If the saved "key_consented" flag is set, the callback gets the stored consent
                // at once. Otherwise a CallbackTask is posted to the callback host's handler after
                // 1000 ms.
                if (context.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE).getBoolean("key_consented", false)) {
                    callback.onConsentResult(ConsentStore.loadConsent(context));
                } else {
                    callback.host.handler.postDelayed(new CallbackTask(callback, 29), 1000L);
                }
            }
            return;
        }
        owner.onConsentFlowFinished();
    }
}
