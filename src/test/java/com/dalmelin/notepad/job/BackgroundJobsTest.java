package com.dalmelin.notepad.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.module.SettingsModule;
import app.storage.DatabaseHolder;

import com.android.billingclient.api.BillingClient;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.toggle.ToggleCloseConfirmActivity;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;
import com.dalmelin.toggle.ToggleProvider;

import common.Prefs;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import provider.BillingProvider;
import testsupport.AppTestBase;

/** What the app runs in the background: the user-tip work with the launcher badge, trash auto-clean, the notification toggle. */
public class BackgroundJobsTest extends AppTestBase {
    /**
     * One day in ms is 86,400,000. The long literal keeps products in long: 31 * DAY is
     * 2,678,400,000, which is past Integer.MAX_VALUE (2,147,483,647).
     */
    private static final long DAY = 24 * 3600_000L;
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        // Without this, later tests would run in the shifted zone and see a different local hour.
        TimeZone.setDefault(zone);
        BillingClient.clearTestPurchases();
        BillingProvider.getBillingManager().prefs.edit().clear().commit();
    }

    /** Lets the main looper and the background threads run until the condition holds, for at most about 5 s. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds. Each advances the looper clock 100 ms and sleeps real time so
        // background threads progress. That is 30 × 20 ms + 70 × 50 ms, about 4.1 s of sleep.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            advance(100);
            Thread.sleep(i < 30 ? 20 : 50);
        }
    }

    /** Makes the local time of day the given hour. */
    private static void setHour(int hour) {
        // Offset is target minus current UTC hour. Example: UTC 9, target 12 gives +3 h; UTC 20,
        // target 12 gives -8 h. It holds only until the UTC hour rolls over.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3600_000, "test"));
    }

    private static Note note(String title, boolean trashed, long trashedAgo) {
        Note note = new Note();
        note.title = title;
        note.deleted = trashed;
        // Active notes keep a trashed time of 0. Trashed ones are dated trashedAgo ms back from
        // now.
        note.trashedTime = trashed ? System.currentTimeMillis() - trashedAgo : 0L;
        DatabaseHolder.INSTANCE.saveNote(note, true);
        return note;
    }

    private static ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) NotepadApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void userTipWorkPostsATipThatOpensHomeAndBadgesTheActiveNotes() throws Exception {
        note("One", false, 0);
        note("Two", false, 0);
        note("Gone", true, DAY);
        setHour(12);
        letJobsRun();
        advance(3600_000); // the work the start enqueued runs after its hour of delay
        // The work runs on background threads, so the clock advance alone does not guarantee the
        // post has happened.
        settle(() -> notifications().getNotification(10010) != null);

        Notification tip = notifications().getNotification(10010);
        assertNotNull("the first tip is posted", tip);
        assertEquals(NotepadApplication.instance.getString(R.string.user_tip_default), tip.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent badge = null;
        // Several badge updates may be sent; the loop keeps the last one.
        for (Intent sent : Shadows.shadowOf(NotepadApplication.instance).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) badge = sent;
        }
        // Only the two untrashed notes count; "Gone" is in the trash.
        assertEquals("the badge counts the active notes", 2, badge.getIntExtra("badge_count", -1));

        // The tap target is read from the notification's PendingIntent and launched as is, as a
        // tap would.
        Intent tap = Shadows.shadowOf(tip.contentIntent).getSavedIntent();
        assertEquals("INTENT_EXTRA_NOTIFICATION_USER_TIP_DEFAULT", tap.getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE"));
        Robolectric.buildActivity(HomeActivity.class, tap).setup();
        assertNull("home dismisses the tip it was opened from", notifications().getNotification(10010));
    }

    @Test
    public void openingTheAppClearsTheBadgeAndLeavingItRefreshesTheWidgets() throws Exception {
        Context app = NotepadApplication.instance;
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // A bound widget id is needed for there to be anything to redraw.
        widgets.bindAppWidgetId(7, new ComponentName(app, WidgetToolBar.class));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        letJobsRun();
        Intent badge = null;
        for (Intent sent : Shadows.shadowOf(NotepadApplication.instance).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) badge = sent;
        }
        assertEquals("the badge is cleared once the app is opened", 0, badge.getIntExtra("badge_count", -1));
        // While the app is in front, the widget has not been drawn.
        assertNull(widgets.getViewFor(7));
        home.pause().stop();
        // The refresh comes some time after leaving; 2 s of clock is given before the jobs are let
        // run.
        advance(2000);
        letJobsRun();
        assertNotNull("the widget is drawn again once the app is left", widgets.getViewFor(7));
    }

    @Test
    public void noTipInQuietHoursNorOnceSubscribed() throws Exception {
        setHour(23);
        letJobsRun();
        // Past the hour of delay of the enqueued work, as in the tip test.
        advance(3600_000);
        letJobsRun();
        assertEquals("quiet hours", 0, notifications().size());

        setHour(12);
        // The purchase must exist before this start, since the start reads purchases.
        BillingClient.addTestPurchase("subs", NotepadApplication.instance.getString(R.string.product_id_1));
        Robolectric.buildActivity(HomeActivity.class, new Intent(NotepadApplication.instance, HomeActivity.class)).setup();
        letJobsRun();
        advance(7 * 3600_000L); // the next period
        letJobsRun();
        assertEquals("a subscriber gets no tip", 0, notifications().size());
    }

    @Test
    public void autoCleanAtStartDeletesOnlyNotesTrashedOverThirtyDaysAgo() throws Exception {
        note("Old trash", true, 31 * DAY);
        note("New trash", true, DAY);
        note("Kept", false, 0);
        // Auto-clean is off by default, so this start deletes nothing and all three notes remain.
        new SettingsModule().onAppCreate(NotepadApplication.instance); // off by default
        letJobsRun();
        assertEquals(3, DatabaseHolder.INSTANCE.queryNotes(5, "").size());

        // Turning the setting on and rerunning the module's start stands for the next app start.
        Prefs.putBoolean("note_settings_preferences", "settings_auto_clean_trash", true);
        new SettingsModule().onAppCreate(NotepadApplication.instance);
        letJobsRun();
        ArrayList<String> titles = new ArrayList<>();
        for (Object left : DatabaseHolder.INSTANCE.queryNotes(5, "")) titles.add(((Note) left).title);
        // The order the query returns is not asserted; sorting makes the comparison order-free.
        titles.sort(null);
        // 31 days is past the 30-day limit, so that note is deleted; the 1-day trash and the
        // active note stay.
        assertEquals("[Kept, New trash]", titles.toString());
    }

    @Test
    public void toggleTurnedOnInSettingsOpensEachEntryAndAsksBeforeItIsClosed() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.optionView).performClick();
        settle(() -> notifications().size() > 0);
        Notification toggle = notifications().getNotification(ToggleProvider.NOTIFICATION_ID);
        assertNotNull("the toggle shows", toggle);
        Context app = NotepadApplication.instance;
        // The notification's RemoteViews are inflated into real views so that their click actions
        // can be fired.
        View entries = toggle.contentView.apply(app, new FrameLayout(app));
        int[] editorEntries = {R.id.toggle_add, R.id.toggle_checklist, R.id.toggle_camera, R.id.toggle_record};
        // A plain add opens the editor with no action; each other entry has its own action.
        String[] editorActions = {null, "ACTION_ADD_A_CHECKLIST", "ACTION_ADD_A_PHOTO", "ACTION_ADD_A_VOICE"};
        for (int i = 0; i < editorEntries.length; i++) {
            entries.findViewById(editorEntries[i]).performClick();
            Intent editor = followFromOutside(Shadows.shadowOf(NotepadApplication.instance).getNextStartedActivity());
            assertEquals(NoteDetailActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(editorActions[i], editor.getAction());
        }
        entries.findViewById(R.id.toggle_setting).performClick();
        Intent setting = followFromOutside(Shadows.shadowOf(NotepadApplication.instance).getNextStartedActivity());
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());

        entries.findViewById(R.id.toggle_close).performClick();
        Intent close = Shadows.shadowOf(NotepadApplication.instance).getNextStartedActivity();
        ToggleCloseConfirmActivity ask = Robolectric.buildActivity(ToggleCloseConfirmActivity.class, close).setup().get();
        ask.findViewById(R.id.toggle_close_cancel).performClick();
        letJobsRun();
        assertTrue(ask.isFinishing());
        assertTrue("cancel keeps it", ToggleProvider.isOpened(settings));

        // A fresh screen is built from the same intent because the first one finished on cancel.
        ask = Robolectric.buildActivity(ToggleCloseConfirmActivity.class, close).setup().get();
        ask.findViewById(R.id.toggle_close_confirm).performClick();
        // Removing the notification happens asynchronously, hence the wait rather than a single
        // jobs run.
        settle(() -> notifications().size() == 0);
        assertFalse(ToggleProvider.isOpened(settings));
        assertNull("the toggle is gone", notifications().getNotification(ToggleProvider.NOTIFICATION_ID));
    }
}
