package consent;

/** Told the publisher consent each time it is known or changes. */
public interface ConsentListener {
    /**
     * StatusReceiver calls this after updating ConsentStore.consent, and only when consented.
     */
    void onConsentChanged(PublisherConsent consent);
}
