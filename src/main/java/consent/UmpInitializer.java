/*
 * Startup task, run after CoreInitializer, that sets up consent state once per process. It creates
 * a ConsentManager and copies the saved consent flag and publisher consent into ConsentStore. In
 * processes other than the main one, it also registers a receiver for consent-status broadcasts.
 */
package consent;

import android.content.Context;
import android.content.IntentFilter;

import app.messaging.ConsentManager;

import com.dalmelin.notepad.NotepadApplication;

import compat.StatusReceiver;

import compat.ActivityStarter;

import core.CoreInitializer;

import init.AppInitializer;
import init.InitTask;

import analytics.Analytics;

@InitTask(name = "ump", dependent = CoreInitializer.class)
public class UmpInitializer extends AppInitializer {

    @Override
    public final void initialize(final NotepadApplication application) {
        // getAndSet makes repeated calls do nothing. Once the flag is true,
        // ConsentStore.addListener stops only queueing and may notify a new listener immediately.
        if (!ConsentStore.initialized.getAndSet(true)) {
            new ConsentManager(application);
            ConsentStore.consented = application.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE).getBoolean("key_consented", false);
            ConsentStore.consent = ConsentStore.loadConsent(application);
            // Only processes other than the main one listen for consent status broadcasts.
            if (!application.getPackageName().equals(Analytics.getProcessName(application))) {
                final IntentFilter filter = new IntentFilter();
                filter.addAction("action_consent_status_changed");
                ActivityStarter.registerReceiver(application, new StatusReceiver(1), filter, 4);
            }
        }
    }
}
