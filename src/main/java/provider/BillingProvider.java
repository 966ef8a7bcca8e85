package provider;

import app.billing.BillingManager;

/** The app's one billing manager. */
public final class BillingProvider {
    private BillingProvider() {
    }

    public static BillingManager getBillingManager() {
        return BillingManager.getInstance();
    }

    /**
     * Returns the same manager as getBillingManager; the two names are interchangeable.
     */
    public static BillingManager getManager() {
        return getBillingManager();
    }
}
