/*
 * Dismiss handler that shows a form error as a short toast through the manager's application
 * context, and otherwise completes the consent flow with onConsentFlowFinished.
 */
package consent;

import android.content.Context;
import android.widget.Toast;

import app.messaging.ConsentManager;

import userconsent.ConsentFormError;
import userconsent.FormDismissedListener;

public final class ConsentFormErrorListener implements FormDismissedListener {
    public final ConsentManager owner;

    public ConsentFormErrorListener(final ConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsentFormDismissed(final ConsentFormError error) {
        final ConsentManager owner = this.owner;
        if (error != null) {
            Toast.makeText(((Context) owner.context).getApplicationContext(), error.message, Toast.LENGTH_SHORT).show();
            return;
        }
        owner.onConsentFlowFinished();
    }
}
