package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import consent.ConsentListener;
import consent.ConsentStore;
import consent.PublisherConsent;

/**
 * In the processes other than the main one, kind 1 reloads the consent that the main process
 * stored and tells the listeners of this process.
 */
public final class StatusReceiver extends BroadcastReceiver {
    public final int kind;

    public StatusReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read again on every broadcast, so this process follows the flag that the main process
        // stored.
        ConsentStore.consented = context.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE).getBoolean("key_consented", false);
        PublisherConsent consent = ConsentStore.loadConsent(context);
        ConsentStore.consent = consent;
        // Without consent the stored consent is still taken, but no listener is told.
        if (ConsentStore.consented) {
            for (Object listener : ConsentStore.listeners) {
                ((ConsentListener) listener).onConsentChanged(consent);
            }
        }
    }
}
