package startup;

import android.app.Activity;

import app.messaging.ConsentManager;

import consent.ConsentStore;
import consent.PublisherConsent;

/**
 * Receives the result of one consent request started by its host ConsentManager; a failed
 * request without stored consent is retried on the host's handler (CallbackTask 29).
 */
public final class ConsentCallback {
    public final ConsentManager host;
    public final Activity activity;
    public PublisherConsent result;

    public ConsentCallback(ConsentManager host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    public void onConsentResult(PublisherConsent consent) {
        result = consent;
        // Also published to ConsentStore, so other code sees the latest consent. A null result
        // overwrites both fields.
        ConsentStore.consent = consent;
    }
}
