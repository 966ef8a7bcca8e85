/*
 * Drives the app's home-screen widget providers under Robolectric. Notes are saved, widget ids are
 * bound to provider classes, and broadcasts are handed straight to the receivers the manifest
 * declares, after which the test reads back the views the shadow widget host drew. Each step that
 * can start background work is followed by settle, which alternates main-looper runs with draining
 * the app's pool so assertions see finished updates. Taps on widget views are checked by following
 * the started intent through followFromOutside to the screen it finally opens.
 */
package com.dalmelin.notepad.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import app.notes.tasks.NoteSaveTask;
import app.storage.DatabaseHolder;

import common.Prefs;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestBase;

import theme.ThemeHelper;

/** The home-screen widgets, updated the way the launcher and the app ask for it. */
public class WidgetJobsTest extends AppTestBase {
    @Test
    public void noteListWidgetsListTheNotesAndFollowASave() throws Exception {
        for (String title : new String[] {"Alpha", "Beta", "Gamma"}) {
            saveNote(title, title.toLowerCase());
        }
        // bind only registers the id with the host; nothing is drawn until hostUpdate delivers
        // ACTION_APPWIDGET_UPDATE for it.
        int big = bind(NoteWidget.class, 11);
        int small = bind(NoteSmallWidget.class, 12);
        hostUpdate(NoteWidget.class, big);
        hostUpdate(NoteSmallWidget.class, small);
        // Each row's screenText ends in a newline and rows adds another, so rows are separated by
        // blank lines: "Alpha\nalpha\n\nBeta\nbeta\n\nGamma\ngamma" splits into 3.
        assertEquals(3, rows(big).split("\n\n").length);
        String rows = rows(small);
        assertTrue(rows, rows.contains("Alpha") && rows.contains("Beta") && rows.contains("Gamma"));

        Note fourth = new Note();
        fourth.title = "Delta";
        fourth.setContent("d");
        // Runnable::run makes the task's background step run on this thread; nothing here updates
        // the widgets, so Delta can only appear if the save refreshes them, and settle lets that
        // refresh finish.
        new NoteSaveTask(false).executeOnExecutor(Runnable::run, (Object[]) new Note[] {fourth});
        settle();
        assertTrue(rows(big), rows(big).contains("Delta"));
        assertTrue(rows(small), rows(small).contains("Delta"));
    }

    @Test
    public void widgetTapsGoThroughSplashAndHomeToTheirScreens() throws Exception {
        Note alpha = saveNote("Alpha", "alpha");
        int list = bind(NoteWidget.class, 21);
        int toolbar = bind(WidgetToolBar.class, 22);
        hostUpdate(NoteWidget.class, list);
        hostUpdate(WidgetToolBar.class, toolbar);
        int small = bind(NoteSmallWidget.class, 23);
        hostUpdate(NoteSmallWidget.class, small);
        // Both setting buttons start an entry intent that followFromOutside must resolve to
        // SettingActivity.
        widgets().getViewFor(small).findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), followFromOutside(shadowOf(NotepadApplication.instance).getNextStartedActivity()).getComponent().getClassName());
        widgets().getViewFor(list).findViewById(R.id.widget_setting).performClick();
        assertEquals(SettingActivity.class.getName(), followFromOutside(shadowOf(NotepadApplication.instance).getNextStartedActivity()).getComponent().getClassName());

        // The ListView creates no child rows until it is measured and laid out; without this,
        // getChildAt(0) would be null and the item click would have no row.
        View shown = widgets().getViewFor(list);
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 1080, 1920);
        ListView rows = shown.findViewById(R.id.widget_list);
        // Position 0 is the first row, which with one saved note is Alpha, so the editor must
        // receive Alpha's id.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent editor = followToEditor();
        assertEquals(alpha.id, ((Note) editor.getParcelableExtra("extra_note")).id);

        widgets().getViewFor(list).findViewById(R.id.widget_add).performClick();
        // The add button opens the editor with a Note whose id is null, unlike a row tap, which
        // carries a saved note.
        assertEquals(null, ((Note) followToEditor().getParcelableExtra("extra_note")).id);
        widgets().getViewFor(toolbar).findViewById(R.id.ll_checklist).performClick();
        assertEquals("ACTION_ADD_A_CHECKLIST", followToEditor().getAction());
        widgets().getViewFor(toolbar).findViewById(R.id.ll_camera).performClick();
        editor = followToEditor();
        assertEquals("ACTION_ADD_A_PHOTO", editor.getAction());
        // The photo action is carried into NoteDetailActivity; the camera request is only looked
        // for after advance(1000), so work the screen posted meanwhile gets to run.
        NoteDetailActivity photo = Robolectric.buildActivity(NoteDetailActivity.class, editor).setup().get();
        advance(1000);
        ShadowActivity.IntentForResult camera = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1001, camera.requestCode);
    }

    @Test
    public void stickerWidgetShowsItsStoredNoteAndOpensIt() throws Exception {
        Note note = saveNote("Sticky", "sticky");
        int sticker = bind(WidgetStickers.class, 31);
        int unset = bind(SmallWidgetStickers.class, 32);
        // The sticker widget's note is found through a pref keyed by its widget id as text, set
        // before the first update so that draw sees it; id 32 gets no entry and draws the
        // empty-sticker string.
        Prefs.putLong("file_sticker_widget", "31", note.id);
        hostUpdate(WidgetStickers.class, sticker);
        hostUpdate(SmallWidgetStickers.class, unset);
        assertEquals("Sticky\nsticky\n", screenText(widgets().getViewFor(sticker)));
        assertEquals(NotepadApplication.instance.getString(R.string.sticker_widget_empty) + "\n", screenText(widgets().getViewFor(unset)));

        widgets().getViewFor(sticker).performClick();
        Intent editor = followToEditor();
        assertEquals(note.id, ((Note) editor.getParcelableExtra("extra_note")).id);
        // The editor intent carries the sticker's widget id as well as its note; -1 as the default
        // makes a missing extra fail the check.
        assertEquals(sticker, editor.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void addWidgetScreenAsksTheLauncherToPinEachPreview() {
        // Pin support on the shadow host decides which path AddWidgetActivity takes: with it, a
        // preview tap asks the launcher to pin.
        widgets().setRequestPinAppWidgetSupported(true);
        AddWidgetActivity screen = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        // The arrays pair by index: clicking previews[i] must leave exactly one bound id for
        // providers[i] and show the success toast. Each provider appears once, so the count stays
        // 1 across iterations.
        int[] previews = {2131297100, 2131296820, 2131296986, 2131296816, 2131296983};
        Class<?>[] providers = {WidgetToolBar.class, NoteWidget.class, NoteSmallWidget.class, WidgetStickers.class, SmallWidgetStickers.class};
        for (int i = 0; i < previews.length; i++) {
            screen.findViewById(previews[i]).performClick();
            advance(0);
            assertEquals(providers[i].getName(), 1, AppWidgetManager.getInstance(screen)
                    .getAppWidgetIds(new ComponentName(screen, providers[i])).length);
            assertEquals(screen.getString(R.string.add_widget_success), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutPinSupportOrOnAThirdQuickTapWithNoWidgetPlacedTheScreenExplainsHowToAdd() throws Exception {
        widgets().setRequestPinAppWidgetSupported(false);
        AddWidgetActivity screen = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        // With pin requests unsupported, a single tap shows the help dialog and binds no widget.
        screen.findViewById(2131296820).performClick();
        assertHelpShows(screen);
        assertEquals(0, AppWidgetManager.getInstance(screen).getAppWidgetIds(new ComponentName(screen, NoteWidget.class)).length);

        ShadowDialog.getLatestDialog().dismiss();
        widgets().setRequestPinAppWidgetSupported(true);
        // Three quick taps while the launcher has placed nothing: the widget each request would
        // place is taken off again, and its answer has not come back yet.
        Field placed = ShadowAppWidgetManager.class.getDeclaredField("widgetInfos");
        // widgetInfos is private to ShadowAppWidgetManager, so reflection is needed to empty it
        // after each tap.
        placed.setAccessible(true);
        for (int tap = 1; tap <= 3; tap++) {
            // The dismissed help is still the latest dialog, so this holds before taps 1 to 3 only
            // while taps 1 and 2 show nothing new; assertHelpShows then proves the third tap
            // opened a fresh one.
            assertFalse("the first two taps ask the launcher", ShadowDialog.getLatestDialog().isShowing());
            screen.findViewById(2131296820).performClick();
            ((Map<?, ?>) placed.get(widgets())).clear();
        }
        assertHelpShows(screen);
    }

    private static void assertHelpShows(Activity screen) {
        // The dialog checked is whichever was shown last; its text must include the app name.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertTrue(screenText(help.getWindow().getDecorView()).contains(screen.getString(R.string.app_name)));
    }

    @Test
    public void appUpdateRefreshesEveryWidgetFamily() throws Exception {
        saveNote("Alpha", "alpha");
        // Ids 41 to 45 follow the order of providers, so rows(41) reads NoteWidget and rows(42)
        // NoteSmallWidget.
        Class<?>[] providers = {NoteWidget.class, NoteSmallWidget.class, WidgetToolBar.class, WidgetStickers.class, SmallWidgetStickers.class};
        for (int i = 0; i < providers.length; i++) {
            bind((Class<? extends AppWidgetProvider>) providers[i], 41 + i);
        }
        // No hostUpdate is sent: ACTION_MY_PACKAGE_REPLACED alone must get every family drawn, so
        // getViewFor gives a view for each id.
        deliver(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(NotepadApplication.instance.getPackageName()));
        for (int i = 0; i < providers.length; i++) {
            assertNotNull(providers[i].getName(), widgets().getViewFor(41 + i));
        }
        // With one note, rows gives "Alpha\nalpha\n\n", which trim reduces to "Alpha\nalpha".
        assertEquals("Alpha\nalpha", rows(41));
        assertEquals("Alpha\nalpha", rows(42));
    }

    @Test
    public void noteListsShowTheEmptyViewSkipTrashAndStopAt200Rows() throws Exception {
        // The note is saved, then marked deleted and saved again, so the only note the database
        // holds is trashed.
        Note trashed = saveNote("Gone", "gone");
        trashed.deleted = true;
        DatabaseHolder.INSTANCE.saveNote(trashed, true);
        int big = bind(NoteWidget.class, 51);
        hostUpdate(NoteWidget.class, big);
        View shown = widgets().getViewFor(big);
        // A list with only a trashed note has zero rows, so widget_empty must be visible.
        assertEquals(0, ((ListView) shown.findViewById(R.id.widget_list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.widget_empty).getVisibility());
        assertEquals(ThemeHelper.getWidgetTintColor(), ((ColorDrawable) shown.findViewById(R.id.top_middle).getBackground()).getColor());

        // 201 notes is one past the cap, so an adapter count of exactly 200 shows the list stops
        // at 200 rather than at the number saved.
        for (int i = 0; i < 201; i++) {
            saveNote("n" + i, "n" + i);
        }
        // updateAllWidgets is the app's own refresh path rather than a launcher broadcast; settle
        // waits for its background work.
        NoteWidget.updateAllWidgets(NotepadApplication.instance);
        settle();
        shown = widgets().getViewFor(big);
        assertEquals(200, ((ListView) shown.findViewById(R.id.widget_list)).getAdapter().getCount());
        assertEquals(View.GONE, shown.findViewById(R.id.widget_empty).getVisibility());
    }

    /** Follows a widget tap: ExternalEnterAppActivity, the splash, then home, to the editor home opens. */
    private static Intent followToEditor() {
        Intent editor = followFromOutside(shadowOf(NotepadApplication.instance).getNextStartedActivity());
        assertEquals(NoteDetailActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    /**
     * The launcher's widget host. It redraws a widget from scratch on each update: re-applying
     * onto the old view drops a list adapter, as that view has no host parent under Robolectric.
     */
    private static ShadowAppWidgetManager widgets() {
        // The recreate flag is set again on each call, so an update through any test step redraws
        // from scratch.
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(NotepadApplication.instance));
        host.setAlwaysRecreateViewsDuringUpdate(true);
        return host;
    }

    private static int bind(Class<? extends AppWidgetProvider> provider, int id) {
        widgets().bindAppWidgetId(id, new ComponentName(NotepadApplication.instance, provider));
        return id;
    }

    /** What the launcher sends to a provider when its widgets need drawing. */
    private static void hostUpdate(Class<? extends AppWidgetProvider> provider, int... ids) throws Exception {
        // The explicit component makes only that provider's receivers match; the ids go as
        // EXTRA_APPWIDGET_IDS, as the launcher sends them.
        deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(NotepadApplication.instance, provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    /**
     * Delivers a broadcast as the system does to manifest receivers: each receiver the manifest
     * declares for it is made and handed the intent. (The app swaps the Instrumentation that
     * Robolectric keeps its receivers in, so sendBroadcast does not reach them.)
     */
    private static void deliver(Intent intent) throws Exception {
        List<ResolveInfo> receivers = NotepadApplication.instance.getPackageManager().queryBroadcastReceivers(intent, 0);
        // An empty match would deliver nothing and later view assertions would fail without saying
        // why, so the delivery fails here first.
        assertFalse("the manifest declares a receiver for " + intent, receivers.isEmpty());
        for (ResolveInfo info : receivers) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance())
                    .onReceive(NotepadApplication.instance, intent);
        }
        // Receivers may hand work to the pool or the looper, so delivery only returns once both
        // have settled.
        settle();
    }

    /** Runs the main looper and the app's background pool until both are quiet. */
    private static void settle() throws Exception {
        // Five rounds let work that hops back and forth between looper and pool finish; the final
        // advance runs whatever the last drain posted. A chain needing more than five hops would
        // be left unfinished.
        for (int round = 0; round < 5; round++) {
            advance(0);
            drainPool();
        }
        advance(0);
    }

    /** The rows the widget's list shows, as text, separated by blank lines. */
    private static String rows(int widgetId) {
        // Views are recreated on each update, so the list is looked up afresh from the host on
        // every call rather than kept.
        ListView list = widgets().getViewFor(widgetId).findViewById(R.id.widget_list);
        Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView builds each row's view fresh; screenText's trailing
            // newline plus the appended one leave a blank line between rows, and trim drops the
            // last two.
            out.append(screenText(adapter.getView(i, null, list))).append('\n');
        }
        return out.toString().trim();
    }
}
