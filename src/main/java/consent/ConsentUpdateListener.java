/*
 * Reacts to the result of a consent-info update for a ConsentManager. On failure it falls back to
 * the consent stored on the device: it delivers that consent at once when "key_consented" is set,
 * and otherwise schedules a CallbackTask one second later. On success it posts the manager's
 * timeoutTask. It then either finishes the flow straight away, when ads can already be requested,
 * or loads a form whose outcome goes to a ConsentFormDismissListener, which removes that
 * timeoutTask again.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.w_2;

import app.messaging.CallbackTask;
import app.messaging.ConsentManager;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzcs;

import startup.ConsentCallback;

import userconsent.ConsentFormError;
import userconsent.ConsentInfoFailureListener;
import userconsent.ConsentInfoSuccessListener;
import userconsent.FormDismissedListener;

/**
 * Class used to implement {@link ConsentInfoSuccessListener} and
 * {@link ConsentInfoFailureListener} for a {@link ConsentManager}.
 * @see ConsentFormDismissListener
 */
public final class ConsentUpdateListener implements ConsentInfoSuccessListener, ConsentInfoFailureListener {

    /**
     * The {@link ConsentManager} notified of the update result.
     */
    public final ConsentManager owner;

    public final Activity activity;

    public ConsentUpdateListener(final ConsentManager owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(final ConsentFormError formError) {
        final ConsentManager owner = this.owner;
        String message = formError.message;
        final ConsentCallback callback = (ConsentCallback) owner.callback;
        // When no callback is registered on the manager, the failure has no further effect.
        if (callback != null) {
            Context context = this.activity;
            if (context.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE).getBoolean("key_consented", false)) {
                callback.onConsentResult(ConsentStore.loadConsent(context));
                return;
            }
            callback.host.handler.postDelayed(new CallbackTask(callback, 29), 1000L);
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ((Handler) this.owner.handler).post((w_2) this.owner.timeoutTask);
        final ConsentFormDismissListener errorListener = new ConsentFormDismissListener(this.owner, this.activity);
        final FormDismissedListener listener = errorListener;
        // Calling the listener with null takes its no-error branch. The timeoutTask posted just
        // above is removed and onConsentFlowFinished runs without any form being shown.
        if (zza.zza(this.activity).zzb().canRequestAds()) {
            errorListener.onConsentFormDismissed(null);
            return;
        }
        final zzbo formLoader = zza.zza(this.activity).zzc();
        zzcs.zza();
        // The same listener is passed twice: wrapped with the activity in a zzbm, and directly as
        // a method reference for the loader's second callback.
        formLoader.zzb(new zzbm(this.activity, errorListener), listener::onConsentFormDismissed);
    }
}
