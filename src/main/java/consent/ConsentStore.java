package consent;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConsentStore {

    public static volatile boolean consented;
    public static PublisherConsent consent;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<ConsentListener>();

    public static void addListener(final ConsentListener listener) {
        // Before initialization, listeners are queued so they are called once consent is known.
        if (!initialized.get()) {
            listeners.add(listener);
            return;
        }
        // A late listener gets the current consent at once if it was already given, and is then
        // kept for later changes.
        if (consented) {
            listener.onConsentChanged(consent);
        }
        listeners.add(listener);
    }

    /**
     * Load publisher consent.
     *
     * @param context      Context used to read the default shared preferences.
     */
    public static PublisherConsent loadConsent(final Context context) {
        // A missing key gives an empty string, which leaves every consent flag true.
        return new PublisherConsent(PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PublisherConsent", ""));
    }
}
