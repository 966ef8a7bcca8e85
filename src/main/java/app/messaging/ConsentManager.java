package app.messaging;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zza;

import consent.ConsentListener;
import consent.ConsentStore;
import consent.ConsentUpdateListener;
import consent.PublisherConsent;

import startup.ConsentCallback;

/**
 * Gathers the user's consent through UMP. Made with the application, it asks once, with the
 * first activity that comes to the front; made with an activity, it only serves that screen
 * (privacy options). When the flow ends the consent is stored, ConsentStore and its listeners
 * get it and the other processes are told by broadcast.
 */
public final class ConsentManager implements Application.ActivityLifecycleCallbacks {
    public final Object context;
    public final Object consentInformation;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object timeoutTask;
    public Object callback;

    public ConsentManager(Context context) {
        this.context = context;
        this.consentInformation = zza.zza(context).zzb();
        // Only an application context waits for a resumed activity; an activity context never
        // registers.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    /** Asks UMP for the consent information, then shows the form when it is required. */
    public final void requestConsent(Activity activity, ConsentCallback consentCallback) {
        // The latest callback replaces any earlier one, and onConsentFlowFinished reports only to
        // it.
        this.callback = consentCallback;
        ConsentUpdateListener listener = new ConsentUpdateListener(this, activity);
        // One listener object serves as both the success and the failure listener.
        zza.zza(activity).zzb().requestConsentInfoUpdate(activity, null, listener, listener);
    }

    public final void onConsentFlowFinished() {
        Context context = (Context) this.context;
        // The consented flag is written before the store and listeners update, so it is kept even
        // if a listener throws.
        context.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE).edit().putBoolean("key_consented", true).apply();
        PublisherConsent consent = ConsentStore.loadConsent(context);
        ConsentStore.consent = consent;
        ConsentStore.consented = true;
        for (Object listener : ConsentStore.listeners) {
            ((ConsentListener) listener).onConsentChanged(consent);
        }
        // Limited to this package, so only the app's own processes receive the change.
        Intent intent = new Intent("action_consent_status_changed");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        if (callback != null) {
            ((ConsentCallback) callback).onConsentResult(consent);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ((Application) context).unregisterActivityLifecycleCallbacks(this);
        requestConsent(activity, new ConsentCallback(this, activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
