/*
 * Reacts to a consent change in one of two modes chosen by kind. Mode 0 only schedules a
 * StartupTask on the background executor. Any other mode compares the incoming consent with the
 * one stored on the application and, only when it differs or none is stored, saves it. It then
 * hands all five flags to a background ConsentUpdateTask, passes the analytics flag to two further
 * services and calls FirebaseMessaging.
 */
package app.listener;

import M5.g_2;

import executor.BackgroundExecutor;
import app.startup.StartupTask;
import app.startup.ConsentUpdateTask;

import com.dalmelin.notepad.NotepadApplication;
import com.google.firebase.messaging.FirebaseMessaging;

import consent.ConsentListener;
import consent.PublisherConsent;


public final class NotepadSettingsListener implements ConsentListener {
    public final NotepadApplication application;
    public final int kind;

    public NotepadSettingsListener(NotepadApplication notepadApplication, int kind) {
        this.kind = kind;
        this.application = notepadApplication;
    }

    @Override
    public final void onConsentChanged(PublisherConsent publisherConsent) {
        switch (kind) {
            case 0: {
                BackgroundExecutor.execute(new StartupTask(this.application, 5));
                break;
            }
            default: {
                NotepadApplication instance = this.application;
                NotepadApplication application = NotepadApplication.instance;
                instance.getClass();

                PublisherConsent currentConsent = instance.config;
                // A null stored consent means none has been saved yet, so the first delivery
                // always proceeds, while a repeat of an equal consent does nothing.
                if (currentConsent == null || !currentConsent.equals(publisherConsent)) {

                    // Saved before the calls below because they read the analytics flag back from
                    // instance.config rather than from the argument.
                    instance.config = publisherConsent;

                    BackgroundExecutor.execute(new ConsentUpdateTask(
                            publisherConsent.enableAnalytics,
                            publisherConsent.enableAnalyticsStorage,
                            publisherConsent.enableAdStorage,
                            publisherConsent.enableAdUserData,
                            publisherConsent.enableAdPersonalization));
                    // Only enableAnalytics reaches these two services; the other four flags go to
                    // the background task alone.
                    C6.b_2 performance = (C6.b_2) g_2.c().b(C6.b_2.class);
                    performance.a(instance.config.enableAnalytics);
                    V5.c_2 crashlytics = V5.c_2.a();
                    crashlytics.c(instance.config.enableAnalytics);
                    FirebaseMessaging messaging;
                    // The FirebaseMessaging instance is fetched while holding the lock on its
                    // class.
                    synchronized (FirebaseMessaging.class) {
                        messaging = FirebaseMessaging.getInstance(g_2.c());
                    }
                    messaging.f();
                    break;
                }
                break;
            }
        }
    }
}
