package com.dalmelin.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dalmelin.active.impl.ActiveProvider;
import com.dalmelin.active.impl.ActiveService;
import com.dalmelin.active.start.ActiveStartProvider;
import com.dalmelin.notepad.home.HomeActivity;

import consent.ConsentStore;
import consent.PublisherConsent;

import executor.BackgroundExecutor;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import testsupport.AppTestBase;

/** What hangs off the start: the remote-config wait, consent, the keep-alive service. */
public class StartJobsTest extends AppTestBase {
    /**
     * This is the application id, which differs from the classes' Java package. The launch intents
     * name it explicitly.
     */
    private static final String PKG = "com.dalmelin.notepad.easy.fast.note";

    /** Process state of this class's jobs that outlives a test: consent once per process, the background thread. */
    @After
    public void resetStartState() throws Exception {
        // Consent is gathered only once per process, so its state is reset to let the next test
        // gather it again.
        ConsentStore.initialized.set(false);
        ConsentStore.listeners.clear();
        ConsentStore.consented = false;
        // The handler field is private and is cleared by reflection. The next test then does not
        // get this test's background handler.
        Field handler = BackgroundExecutor.class.getDeclaredField("handler");
        handler.setAccessible(true);
        handler.set(BackgroundExecutor.getInstance(), null);
    }

    private static Intent launch(Class<? extends Activity> type) {
        // The splash is started the way the launcher starts it: ACTION_MAIN aimed at an explicit
        // class.
        return new Intent(Intent.ACTION_MAIN).setClassName(PKG, type.getName());
    }

    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchWaitsForTheRemoteConfigAtMostThreeSeconds() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup().get();
        // 100 ms is enough for the config answer to arrive on the first launch.
        advance(100);
        assertNotNull("the config answer lets the first launch go on", next(first));

        // a first launch again, after the config has answered: nothing more comes
        NotepadApplication.instance.getSharedPreferences("app_splash", 0).edit().clear().commit();
        SplashActivity unanswered = Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup().get();
        // 2800 ms is still inside the three-second wait, so nothing has started yet.
        advance(2800);
        assertNull("a first launch waits for the remote config", next(unanswered));
        // 400 ms more brings the total to 3200 ms, past 3000, so home starts on the timeout.
        advance(400);
        assertEquals(HomeActivity.class.getName(), next(unanswered).getComponent().getClassName());

        // The previous launch has run, so this one is no longer a first launch and 400 ms is
        // enough.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup().get();
        advance(400);
        assertNotNull("a later launch does not wait", next(later));
        assertTrue("the splash closes behind home", later.isFinishing());
    }

    @Test
    public void consentGatheredOnTheFirstScreenReachesTheApp() {
        Context app = NotepadApplication.instance;
        // The consent is placed under the TCF key before the splash starts. The asserts below
        // check what the app derived from it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PublisherConsent", "0111111111").commit();
        Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup();
        advance(100);
        // The splash copies the consent into the app's own consent file and into the in-process
        // store.
        assertTrue(app.getSharedPreferences("ump_consent_file", 0).getBoolean("key_consented", false));
        assertTrue(ConsentStore.consented);
        PublisherConsent applied = NotepadApplication.instance.config;
        assertNotNull("the app's consent listener got it", applied);
        assertFalse(applied.enableAdStorage);
        assertTrue(applied.enableAnalytics);
    }

    @Test
    public void keepAliveProviderCallBindsActiveServiceAndStopsItWithoutNotification() {
        Context app = NotepadApplication.instance;
        // What Android does and Robolectric leaves to the test: a bound service answers with its
        // binder, and the process's providers are created at its start.
        ServiceController<ActiveService> service = Robolectric.buildService(ActiveService.class).create();
        // ActiveService is mapped to the binder from its own onBind, so bindService connects to
        // it.
        Shadows.shadowOf(NotepadApplication.instance).setComponentNameAndServiceForBindService(
                new ComponentName(app, ActiveService.class), service.get().onBind(null));
        Robolectric.setupContentProvider(ActiveStartProvider.class, PKG + ".active.start.provider");
        // The local provider instance is taken so its connection and service can be inspected
        // afterwards.
        ActiveProvider provider = (ActiveProvider) app.getContentResolver()
                .acquireContentProviderClient(PKG + ".active.impl.provider").getLocalContentProvider();
        // The main clock moves past the start delays first. The next line then runs what they
        // posted to the background thread.
        advance(4500);
        // The background looper has to be idled separately, then the main clock moves again to
        // deliver the results.
        Shadows.shadowOf(BackgroundExecutor.getInstance().getHandler().getLooper()).idle();
        advance(100);

        assertTrue("the provider call bound ActiveService",
                Shadows.shadowOf(NotepadApplication.instance).getBoundServiceConnections().contains(provider.connection));
        // With default settings the service stops itself and posts no notification.
        assertTrue("default settings stop it", Shadows.shadowOf(service.get()).isStoppedBySelf());
        assertNull(provider.activeService);
        assertEquals(0, Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
