package com.dalmelin.notepad.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.storage.DatabaseHolder;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;
import com.google.android.gms.internal.consent_sdk.zzj;

import consent.PrivacyStatus;
import events.ThemeChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import notepad.security.SecurityLockHolder;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestBase;

/** The settings screen as the user opens it from the home menu: each shown row does its job. */
public class SettingJobsTest extends AppTestBase {
    /**
     * Set by openSettings and read by pref, so a test must open settings before reading any
     * preference.
     */
    static HomeActivity home;

    private static Intent next(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /**
     * Fails on a view the user could not see, so a test cannot pass by clicking a hidden row. The
     * 500 ms advance lets the click's posted work and dialogs appear.
     */
    private static void tap(View view) {
        assertTrue("shown: " + view, view.isShown());
        view.performClick();
        advance(500);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A missing key reads as "null", because String.valueOf turns the absent value into that text.
     * Booleans read as "true" or "false".
     */
    private static String pref(String file, String key) {
        return String.valueOf(home.getSharedPreferences(file, 0).getAll().get(key));
    }

    /** No PIN here: the lock (a process singleton that outlives each test's app) is open, as in a new process. */
    @Before
    public void openLock() {
        SecurityLockHolder.instance.running = true;
    }

    /** Home (where the splash leads), then the home menu's Settings entry. */
    public static SettingActivity openSettings() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs home's posted start-up work before the menu button is tapped.
        advance(1000);
        tap(home.findViewById(R.id.premium));
        tap(dialog().findViewById(R.id.menu_settings));
        Intent settings = next(home);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
    }

    /** Lets the app's background threads and the main looper work until the condition holds (at most 3 s). */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 150 rounds of 20 ms give the 3 s limit. The sleep lets real threads run, and the advance
        // runs what they posted to the main looper.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            advance(20);
        }
        // Checks once more, so a condition met in the last round still counts.
        return condition.getAsBoolean();
    }

    /**
     * Registered on the default EventBus to record each ThemeChangedEvent. The base class drops
     * that bus after every test, so the subscriber does not leak into the next one.
     */
    public static class Events {
        public final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(ThemeChangedEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void switchRowsStoreTheirSettingAndHomeFollows() throws Exception {
        Note note = new Note();
        note.title = "Shopping list";
        note.setContent("eggs");
        DatabaseHolder.INSTANCE.saveNote(note, true);
        SettingActivity settings = openSettings();
        // Waits until the note is listed, so the later check for hidden content starts from a home
        // that showed it.
        assertTrue(waitFor(() -> screenText(home).contains("eggs")));
        tap(settings.findViewById(R.id.onlyShowTitleLayout));
        tap(settings.findViewById(R.id.inHomeView));
        tap(settings.findViewById(R.id.spreadNoteLayout));
        assertEquals("true", pref("note_settings_preferences", "settings_only_show_title"));
        assertEquals("true", pref("note_settings_preferences", "settings_in_home"));
        assertEquals("true", pref("Content_Utils", "KEY_IS_SPREAD"));
        // (?s) lets the dot match newlines, since screenText puts each text on its own line.
        assertTrue("home lists titles only", waitFor(() -> screenText(home).matches("(?s).*Shopping list.*") && !screenText(home).contains("eggs")));
        assertTrue("home shows its settings button", home.findViewById(R.id.setting).isShown());
        tap(settings.findViewById(R.id.optionView));
        assertTrue("the notification toggle", waitFor(() -> "true".equals(pref("toggle_preferences", "KEY_TOGGLE_OPENED"))));
        tap(settings.findViewById(R.id.backgroundThemeView));
        assertEquals("true", pref("theme_file", "background_change_with_theme"));
        // Tapping the same row again stores false, so the row toggles rather than only sets.
        tap(settings.findViewById(R.id.onlyShowTitleLayout));
        assertEquals("false", pref("note_settings_preferences", "settings_only_show_title"));
    }

    @Test
    public void darkModeDialogStoresTheModeAndSetsNightMode() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.textSettingsLayout));
        dialog().findViewById(R.id.choose_day_night_night_rb).performClick();
        assertEquals("2", pref("note_settings_preferences", "settings_dark_mode"));
        assertEquals(2, g.l_2.mode);
        assertFalse(dialog().isShowing());
        assertEquals(settings.getString(2131886205), settings.darkModeText.getText().toString());
        tap(settings.findViewById(R.id.textSettingsLayout));
        dialog().findViewById(R.id.choose_day_night_follow_rb).performClick();
        assertEquals(-1, g.l_2.mode);
    }

    @Test
    public void themeColourPickerStoresTheColourRetintsAndTellsTheApp() {
        SettingActivity settings = openSettings();
        Events events = new Events();
        EventBus.getDefault().register(events);
        tap(settings.findViewById(R.id.accountView));
        ViewGroup grid = dialog().findViewById(2131296470);
        // The sixth cell of the grid. Its listener may sit on a nested view, so the first
        // clickable descendant is clicked.
        clickFirstClickable(grid.getChildAt(5));
        tap(dialog().findViewById(2131296473));
        // Index 5 matches the cell clicked above.
        int chosen = theme.ThemeHelper.colors[5];
        assertEquals(String.valueOf(chosen), pref("theme_file", "theme_color"));
        assertEquals(chosen, ((ColorDrawable) settings.toolbar.getBackground()).getColor());
        assertEquals(chosen, settings.themeText.getCurrentTextColor());
        // One confirmed choice gives exactly one event.
        assertEquals(1, events.seen.size());
    }

    /**
     * Depth-first: clicks the view itself if it has a listener, otherwise the first descendant
     * that has one. Returns false when none does.
     */
    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void defaultFontStyleDialogStoresTheStyle() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.proLayout));
        tap(dialog().findViewById(R.id.button_font_1));
        tap(dialog().findViewById(R.id.upper_first_letter));
        tap(dialog().findViewById(R.id.close));
        ui.style.EditorSettings stored = ui.style.EditorSettings.parse(pref("font_style", "set_default_style"));
        assertTrue(stored.bold);
        assertEquals(17, stored.fontSize);
        assertTrue("the row marks a custom style", settings.findViewById(R.id.proActiveImageView).isShown());
    }

    @Test
    public void aboutSubscriptionsAndPrivacyRows() {
        SettingActivity settings = openSettings();
        assertFalse("no privacy row unless the consent says so", settings.findViewById(R.id.viewPrivacy).isShown());
        tap(settings.findViewById(R.id.fontStyleLayout));
        Intent about = next(settings);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(screenText(page), screenText(page).contains("2.6.6"));
        tap(settings.findViewById(R.id.backupSettingLayout));
        assertEquals("https://play.google.com/store/account/subscriptions", next(settings).getDataString());

        // The status is a static that outlives the test, so finally puts it back even when an
        // assertion fails.
        zzj.privacyStatus = PrivacyStatus.REQUIRED;
        try {
            SettingActivity again = openSettings();
            // Cleared so that the stored answer checked below can only come from tapping the
            // privacy row.
            home.getSharedPreferences("ump_consent_file", 0).edit().clear().commit();
            tap(again.findViewById(R.id.viewPrivacy));
            assertEquals("the privacy options form's answer is stored", "true", pref("ump_consent_file", "key_consented"));
        } finally {
            zzj.privacyStatus = PrivacyStatus.NOT_REQUIRED;
        }
    }
}
