/*
 * Callback pair receiving argument-free billing success and error notifications.
 */
package app.billing;

public interface BillingListener {
    void onSuccess();

    void onError();
}
