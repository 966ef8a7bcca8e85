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
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.dalmelin.active.impl.ActiveProvider;
import com.dalmelin.active.impl.ActiveService;
import com.dalmelin.active.start.ActiveStartProvider;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;

import app.messaging.ConsentManager;

import com.dalmelin.notepad.about.AboutActivity;

import consent.ConsentStore;
import consent.ConsentUpdateListener;
import consent.PublisherConsent;

import executor.BackgroundExecutor;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import startup.ConsentCallback;

import testsupport.AppTestBase;

import userconsent.ConsentFormError;

/** What hangs off the start: the remote-config wait, the widget entry, consent, the keep-alive service. */
public class StartJobsTest extends AppTestBase {
    private static final String PKG = "com.dalmelin.notepad.easy.fast.note";

    /** Process state of this class's jobs that outlives a test: consent once per process, the background thread. */
    @After
    public void resetStartState() throws Exception {
        ConsentStore.initialized.set(false);
        ConsentStore.listeners.clear();
        ConsentStore.consented = false;
        Field handler = BackgroundExecutor.class.getDeclaredField("handler");
        handler.setAccessible(true);
        handler.set(BackgroundExecutor.getInstance(), null);
    }

    private static Intent launch(Class<? extends Activity> type) {
        return new Intent(Intent.ACTION_MAIN).setClassName(PKG, type.getName());
    }

    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchWaitsForTheRemoteConfigAtMostThreeSeconds() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup().get();
        advance(100);
        assertNotNull("the config answer lets the first launch go on", next(first));

        // a first launch again, after the config has answered: nothing more comes
        NotepadApplication.instance.getSharedPreferences("app_splash", 0).edit().clear().commit();
        SplashActivity unanswered = Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup().get();
        advance(2800);
        assertNull("a first launch waits for the remote config", next(unanswered));
        advance(400);
        assertEquals(HomeActivity.class.getName(), next(unanswered).getComponent().getClassName());

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup().get();
        advance(400);
        assertNotNull("a later launch does not wait", next(later));
        assertTrue("the splash closes behind home", later.isFinishing());
    }

    @Test
    public void widgetEntryForwardsItsExtrasThroughSplashToHome() {
        Note note = new Note();
        note.setContent("From widget");
        Intent widget = launch(ExternalEnterAppActivity.class)
                .putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_2x2_CLICK")
                .putExtra("extra_note", (Parcelable) note).putExtra("appWidgetId", 7);
        Activity external = Robolectric.buildActivity(ExternalEnterAppActivity.class, widget).setup().get();
        assertTrue(external.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next(external)).setup().get();
        advance(4000);
        Intent toHome = next(splash);
        assertTrue(toHome.getBooleanExtra("extra_from_splash", false));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        advance(500);
        Intent editor = next(home);
        assertEquals(NoteDetailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(7, editor.getIntExtra("appWidgetId", -1));
        assertEquals("From widget", ((Note) editor.getParcelableExtra("extra_note")).getContent());
    }

    @Test
    public void consentGatheredOnTheFirstScreenReachesTheApp() {
        Context app = NotepadApplication.instance;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PublisherConsent", "0111111111").commit();
        Robolectric.buildActivity(SplashActivity.class, launch(SplashActivity.class)).setup();
        advance(100);
        assertTrue(app.getSharedPreferences("ump_consent_file", 0).getBoolean("key_consented", false));
        assertTrue(ConsentStore.consented);
        PublisherConsent applied = NotepadApplication.instance.config;
        assertNotNull("the app's consent listener got it", applied);
        assertFalse(applied.enableAdStorage);
        assertTrue(applied.enableAnalytics);
    }

    @Test
    public void failedConsentUpdateAsksAgainOrFallsBackToTheStoredConsent() {
        Activity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        advance(100);
        screen.getSharedPreferences("ump_consent_file", 0).edit().clear().commit();
        ConsentManager manager = new ConsentManager(screen);
        ConsentCallback callback = new ConsentCallback(manager, screen);
        manager.callback = callback;
        new ConsentUpdateListener(manager, screen).onConsentInfoUpdateFailure(new ConsentFormError(2, "offline"));
        assertNull("nothing stored: no answer yet", callback.result);
        advance(1100);
        assertNotNull("the retry gathered it", callback.result);

        callback.result = null;
        new ConsentUpdateListener(manager, screen).onConsentInfoUpdateFailure(new ConsentFormError(2, "offline"));
        assertNotNull("stored consent answers at once", callback.result);
    }

    @Test
    public void publisherConsentStringRules() {
        PublisherConsent none = new PublisherConsent("");
        assertTrue(none.enableAnalytics && none.enableAdStorage && none.enableAdPersonalization);
        PublisherConsent shortString = new PublisherConsent("111");
        assertTrue(shortString.enableAdStorage);
        assertFalse(shortString.enableAnalytics || shortString.enableAdUserData);
        PublisherConsent noAdData = new PublisherConsent("1101111111");
        assertTrue(noAdData.enableAnalytics && noAdData.enableAnalyticsStorage);
        assertFalse(noAdData.enableAdUserData || noAdData.enableAdPersonalization);
    }

    @Test
    public void keepAliveProviderCallBindsActiveServiceAndStopsItWithoutNotification() {
        Context app = NotepadApplication.instance;
        // What Android does and Robolectric leaves to the test: a bound service answers with its
        // binder, and the process's providers are created at its start.
        ServiceController<ActiveService> service = Robolectric.buildService(ActiveService.class).create();
        Shadows.shadowOf(NotepadApplication.instance).setComponentNameAndServiceForBindService(
                new ComponentName(app, ActiveService.class), service.get().onBind(null));
        Robolectric.setupContentProvider(ActiveStartProvider.class, PKG + ".active.start.provider");
        ActiveProvider provider = (ActiveProvider) app.getContentResolver()
                .acquireContentProviderClient(PKG + ".active.impl.provider").getLocalContentProvider();
        advance(4500);
        Shadows.shadowOf(BackgroundExecutor.getInstance().getHandler().getLooper()).idle();
        advance(100);

        assertTrue("the provider call bound ActiveService",
                Shadows.shadowOf(NotepadApplication.instance).getBoundServiceConnections().contains(provider.connection));
        assertTrue("default settings stop it", Shadows.shadowOf(service.get()).isStoppedBySelf());
        assertNull(provider.activeService);
        assertEquals(0, Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
