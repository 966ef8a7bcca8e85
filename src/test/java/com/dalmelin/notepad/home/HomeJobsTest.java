package com.dalmelin.notepad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.attachments.Attachment;
import app.attachments.NamedAttachment;
import app.storage.DatabaseHolder;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;


import notelist.NoteListFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.notes.tasks.NoteSaveTask;

import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import common.AppPrefs;
import events.TitleSettingEvent;
import org.greenrobot.eventbus.EventBus;
import theme.ThemeHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import testsupport.AppTestBase;

/** The home screen's jobs, clicked as a user would on the real views. */
public class HomeJobsTest extends AppTestBase {
    private ActivityController<HomeActivity> controller;
    private NamedAttachment work;

    /** A new process starts on the "all" view; the list keeps its filter in a static. */
    @Before
    public void startOnAllNotes() {
        // Without this, a filter chosen in an earlier test would carry into the next one, and its
        // first list would not be the "all" view.
        NoteListFragment.currentFilter = null;
    }

    /** What a test started in the background ends before the database is dropped. */
    @After
    public void finishBackgroundWork() throws Exception {
        settle();
    }

    /** Notes in every state: active (in category Work), archived, trashed, with a reminder, a checklist. */
    private HomeActivity openHome() throws Exception {
        // Only Alpha, Delta and Echo are neither archived nor trashed, so the "all" view shows
        // exactly those three; Alpha is the only note in Work.
        work = DatabaseHolder.INSTANCE.saveCategory(new NamedAttachment(null, "Work", "-16121", 0));
        save("Alpha", work, false, false, null, false);
        save("Bravo", null, true, false, null, false);
        save("Charlie", null, false, true, null, false);
        // The reminder is one day ahead: 86400000 ms is 24 hours.
        save("Delta", null, false, false, String.valueOf(System.currentTimeMillis() + 86400000L), false);
        save("Echo", null, false, false, null, true);
        // setup() takes the activity through create, start and resume, and settle() then lets the
        // first list load finish.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        settle();
        return controller.get();
    }

    private static void save(String title, NamedAttachment category, boolean archived, boolean trashed, String alarm, boolean checklist) {
        Note note = new Note();
        note.title = title;
        note.setContent(title.toLowerCase() + " text");
        note.setCategory(category);
        note.archived = archived;
        note.deleted = trashed;
        note.reminderTime = alarm;
        note.checklist = checklist;
        DatabaseHolder.INSTANCE.saveNote(note, true);
    }

    /** Lets the background pools and the main looper finish what the clicks started. */
    private static void settle() throws InterruptedException {
        // Several rounds let work that hops between the pools and the main looper run to its end;
        // one round could leave later steps pending.
        for (int i = 0; i < 3; i++) {
            advance(300);
            drainPool();
            drainAsyncTasks();
            Thread.sleep(10);
        }
        // Runs what the last round posted without moving the clock again.
        advance(0);
    }

    private static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        settle();
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog fails here rather than letting a test search a stale window.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Depth-first and in child order: returns the first view whose whole text equals the given
     * text, or null if none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View row(String title) {
        View view = withText(controller.get().findViewById(R.id.node_list), title);
        // The title must be on screen; otherwise withText returns null and this loop fails.
        while (view.getId() != R.id.listitem_root) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void filter(int id) throws InterruptedException {
        click(controller.get().getWindow().getDecorView(), R.id.iv_theme);
        click(dialogView(), id);
    }

    /** The titles of the seeded notes the list shows, in name order. */
    private String titles() {
        String screen = screenText(controller.get().findViewById(R.id.node_list));
        StringBuilder out = new StringBuilder();
        for (String title : new String[] {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot"}) {
            // A title counts only when a line break follows it in the screen text, so a title
            // inside longer text is not counted.
            if (screen.contains(title + "\n")) {
                out.append(title).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void filterMenuListsEachFiltersNotes() throws Exception {
        HomeActivity home = openHome();
        View addNote = home.findViewById(R.id.add_note);
        assertEquals("Alpha Delta Echo", titles());
        filter(R.id.filter_archive);
        assertEquals("Bravo", titles());
        filter(R.id.filter_trash);
        assertEquals("Charlie", titles());
        // The button stays visible in the trash view, and the reminder view hides it.
        assertEquals("only the trash view offers to empty it", View.VISIBLE, addNote.getVisibility());
        filter(R.id.filter_reminder);
        assertEquals("Delta", titles());
        assertEquals(View.GONE, addNote.getVisibility());
        filter(R.id.filter_todo);
        assertEquals("Echo", titles());
        click(home.getWindow().getDecorView(), R.id.iv_theme);
        View workRow = (View) withText(dialogView(), "Work").getParent();
        // Only Alpha is in Work, so the row shows 1.
        assertEquals("the row counts the category's active notes", "1", ((TextView) workRow.findViewById(2131296486)).getText());
        workRow.performClick();
        settle();
        assertEquals("Alpha", titles());
        filter(R.id.filter_all);
        assertEquals("Alpha Delta Echo", titles());
    }

    @Test
    public void searchFiltersAsYouTypeAndClosingReturnsToTheLastFilter() throws Exception {
        HomeActivity home = openHome();
        filter(R.id.filter_archive);
        click(home.getWindow().getDecorView(), R.id.search);
        home.searchText.setText("lph");
        settle();
        assertEquals("Alpha", titles());
        home.searchText.setText("a");
        settle();
        String screen = screenText(home.findViewById(R.id.node_list));
        // The search covers notes in every state, not just the archive filter chosen before it;
        // "a" matches Alpha, Bravo and Charlie.
        assertTrue("archived, then trashed matches come last: " + screen,
                screen.indexOf("Alpha") < screen.indexOf("Bravo") && screen.indexOf("Bravo") < screen.indexOf("Charlie"));
        // A query with an apostrophe matches nothing here, and the list ends up empty rather than
        // the search failing.
        home.searchText.setText("o'clock");
        settle();
        assertEquals("", titles());
        // A query still running when the search is cleared is not shown: only the latest filter is.
        SQLiteDatabase db = DatabaseHolder.INSTANCE.getWritableDatabase();
        // Holding a transaction across both edits keeps the query for "a" from finishing before
        // the text is cleared.
        db.beginTransaction();
        home.searchText.setText("a");
        home.searchText.setText("");
        db.endTransaction();
        settle();
        assertEquals("", titles());
        click(home.overlayView, 2131296462);
        assertEquals(View.GONE, home.overlayView.getVisibility());
        // Closing the search brings back the archive filter chosen before it.
        assertEquals("Bravo", titles());
    }

    @Test
    public void newNoteKeepsTheViewsCategoryOrChecklistAndARowOpensItsNote() throws Exception {
        HomeActivity home = openHome();
        click(home.getWindow().getDecorView(), R.id.iv_theme);
        ((View) withText(dialogView(), "Work").getParent()).performClick();
        settle();
        click(home.getWindow().getDecorView(), R.id.bottom_bar);
        Note note = editorNote(home);
        // A note started while the Work view is shown gets that category.
        assertEquals(work.id, note.getCategory().id);
        assertFalse(note.isChecklist());
        filter(R.id.filter_todo);
        click(home.getWindow().getDecorView(), R.id.bottom_bar);
        assertTrue(editorNote(home).isChecklist());
        row("Echo").performClick();
        assertEquals("echo text", editorNote(home).getContent());
    }

    private static Note editorNote(HomeActivity home) {
        // Each call takes the next started activity, so every check sees only the intent the
        // latest click started.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("extra_note");
    }

    @Test
    public void longPressMovesANoteToTrashAndArchiveAndDeletesItForever() throws Exception {
        java.io.File file = new java.io.File(NotepadApplication.instance.getFilesDir(), "charlie.jpg");
        // The file is made before the notes are seeded, so it already exists when it is attached
        // to the trashed Charlie.
        assertTrue(file.createNewFile());
        HomeActivity home = openHome();
        Note charlie = (Note) DatabaseHolder.INSTANCE.queryNotes(5, " WHERE note_title = 'Charlie' ").get(0);
        charlie.attachments.add(new Attachment(android.net.Uri.fromFile(file), "image/jpeg"));
        DatabaseHolder.INSTANCE.saveNote(charlie, false);
        longPress("Alpha", R.id.note_action_trash);
        assertEquals("Delta Echo", titles());
        longPress("Delta", R.id.note_action_archive);
        filter(R.id.filter_archive);
        assertEquals("Bravo Delta", titles());
        // Archiving an archived note brings it back to the active list, as the last check
        // confirms.
        longPress("Delta", R.id.note_action_archive);
        filter(R.id.filter_trash);
        assertEquals("Alpha Charlie", titles());
        assertTrue(row("Charlie").performLongClick());
        assertEquals("a trashed note offers no archive", View.GONE, dialogView().findViewById(R.id.note_action_archive).getVisibility());
        click(dialogView(), R.id.note_action_delete);
        filter(R.id.filter_trash);
        assertEquals("Alpha", titles());
        assertTrue(DatabaseHolder.INSTANCE.getAttachments("").isEmpty());
        // Deleting a note forever also removes the files of its attachments.
        assertFalse("the attachment's file is deleted", file.exists());
        filter(R.id.filter_all);
        assertEquals("Delta Echo", titles());
    }

    private void longPress(String title, int action) throws InterruptedException {
        assertTrue(row(title).performLongClick());
        click(dialogView(), action);
    }

    @Test
    public void categoriesAreCreatedRenamedRecolouredAndDeleted() throws Exception {
        HomeActivity home = openHome();
        click(home.getWindow().getDecorView(), R.id.iv_theme);
        click(dialogView(), R.id.filter_edit_categories);
        EditCategoryActivity editor = categoryScreen(home, 10086);
        click(editor.getWindow().getDecorView(), R.id.edit_category_save);
        // Saving with an empty name leaves the number of categories unchanged.
        assertEquals("an empty name saves nothing", 3, DatabaseHolder.INSTANCE.getCategories().size());
        editor.editText.setText("Home");
        pickColour(editor, 2);
        click(editor.getWindow().getDecorView(), R.id.edit_category_save);
        assertTrue(editor.isFinishing());
        // receiveResult hands the editor's result to home, as returning from it would.
        Shadows.shadowOf(home).receiveResult(new Intent(home, EditCategoryActivity.class), Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        settle();
        assertTrue("the filter menu lists the new category", withText(dialogView(), "Home") != null);

        ((View) withText(dialogView(), "Work").getParent()).performLongClick();
        editor = categoryScreen(home, 10010);
        assertEquals("Work", editor.editText.getText().toString());
        editor.editText.setText("Office");
        pickColour(editor, 3);
        click(editor.getWindow().getDecorView(), R.id.edit_category_save);
        NamedAttachment office = DatabaseHolder.INSTANCE.getCategory(work.id);
        assertEquals("Office", office.getName());
        // The colour is stored as the decimal string of the colour int.
        assertEquals(String.valueOf(ThemeHelper.colors[3]), office.color);

        // The editor is opened directly with the category, as a long press on its row does.
        editor = Robolectric.buildActivity(EditCategoryActivity.class, new Intent().putExtra("extra_category", office)).setup().get();
        click(editor.getWindow().getDecorView(), R.id.edit_category_delete);
        click(dialogView(), R.id.delete);
        assertEquals(null, DatabaseHolder.INSTANCE.getCategory(work.id));
        Note alpha = (Note) DatabaseHolder.INSTANCE.queryNotes(5, " WHERE note_title = 'Alpha' ").get(0);
        // Deleting a category leaves its notes in place with no category.
        assertEquals("its notes lose the category", null, alpha.getCategory());
    }

    private static void pickColour(EditCategoryActivity editor, int index) {
        ViewGroup colours = editor.findViewById(R.id.edit_category_colors);
        ImageView swatch = colours.getChildAt(index).findViewById(R.id.icon);
        // The swatch shows its colour: its image is drawn with that tint.
        ColorStateList tint = ReflectionHelpers.getField(ReflectionHelpers.getField(swatch.getDrawable(), "mBitmapState"), "mTint");
        assertEquals(ThemeHelper.colors[index], tint.getDefaultColor());
        swatch.performClick();
        assertEquals(ThemeHelper.colors[index], editor.colorAdapter.selectedColor);
    }

    @Test
    public void styleButtonSwitchesGridAndListAndOnlyTitlesHidesTheText() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = home.noteListFragment.recyclerView;
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        click(home.getWindow().getDecorView(), R.id.select_style);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals("Alpha Delta Echo", titles());
        click(home.getWindow().getDecorView(), R.id.select_style);
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // The setting is written before the event is posted, so the list reads the new value when
        // it redraws.
        home.getSharedPreferences("note_settings_preferences", 0).edit().putBoolean("settings_only_show_title", true).commit();
        EventBus.getDefault().post(new TitleSettingEvent());
        settle();
        String screen = screenText(list);
        assertTrue(screen, screen.contains("Alpha") && !screen.contains("alpha text"));
    }

    @Test
    public void menuOpensBackupAndShareAndTheChosenLanguageTranslatesTheScreens() throws Exception {
        HomeActivity home = openHome();
        // A real touch is used here, so whichever view takes the touch at that spot handles it.
        tap(withText(home.findViewById(R.id.premium), "Premium"));
        assertEquals("an unpaid user is offered the subscription", View.VISIBLE, dialogView().findViewById(2131296625).getVisibility());
        click(dialogView(), 2131296392);
        assertEquals(BackupActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.getWindow().getDecorView(), R.id.premium);
        click(dialogView(), 2131296968);
        // The share goes through a chooser, which carries the share intent in EXTRA_INTENT.
        Intent share = Shadows.shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
        chooseLanguage(home, 2131296355);
        // Changing the language builds the screen again, so the controller now holds a new
        // activity.
        HomeActivity french = controller.get();
        String screen = screenText(french);
        assertTrue(screen, screen.contains("Rechercher") && screen.contains("+ Nouvelle note"));
        String settings = screenText(Robolectric.buildActivity(SettingActivity.class).setup().get());
        assertTrue(settings, settings.contains("Mode sombre") && settings.contains("Définir un mot de passe"));
        chooseLanguage(french, 2131296743);
        HomeActivity japanese = controller.get();
        assertEquals("検索", ((TextView) japanese.findViewById(R.id.search)).getText().toString());
        chooseLanguage(japanese, 2131296356);
        assertEquals(4, AppPrefs.getLanguage(home));
        HomeActivity arabic = controller.get();
        assertTrue("the open screen is built again in the chosen language", arabic != japanese);
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        click(arabic.getWindow().getDecorView(), R.id.close_search);
        assertTrue(((android.widget.RadioButton) dialogView().findViewById(2131296356)).isChecked());
        // With the default locale reset, the Arabic check below can only pass if the new screen
        // applies the stored language itself.
        Locale.setDefault(Locale.US);
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("a new screen opens in the stored language", "ar", Locale.getDefault().getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, next.getResources().getConfiguration().getLayoutDirection());
    }

    /** Picks a language in Home's menu and confirms it. */
    private static void chooseLanguage(HomeActivity home, int radioButton) throws InterruptedException {
        click(home.getWindow().getDecorView(), R.id.close_search);
        ((android.widget.RadioButton) dialogView().findViewById(radioButton)).setChecked(true);
        // The dialog applies the language only after this click; checking the radio button alone
        // changes nothing.
        click(dialogView(), 2131296598);
    }

    /** Taps the middle of the view as a finger would: the touch goes to whichever view takes it there. */
    private static void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        // Coordinates are relative to the window, which matches the root view the events are
        // dispatched to.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms after touching down, well under the long-press timeout, so this
        // counts as a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void backClosesSearchThenAsksBeforeQuitting() throws Exception {
        HomeActivity home = openHome();
        click(home.getWindow().getDecorView(), R.id.search);
        // The first back press only closes the open search.
        home.onBackPressed();
        assertEquals(View.GONE, home.overlayView.getVisibility());
        // With the search closed, back asks before quitting, and cancelling keeps the screen open.
        home.onBackPressed();
        click(dialogView(), R.id.quit_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(dialogView(), R.id.quit_ok);
        assertTrue(home.isFinishing());
    }

    @Test
    public void emptyingTheTrashLeavesItEmpty() throws Exception {
        HomeActivity home = openHome();
        filter(R.id.filter_trash);
        // In the trash view this button offers to empty the trash instead of adding a note.
        click(home.getWindow().getDecorView(), R.id.add_note);
        click(dialogView(), 2131296473);
        assertEquals("", titles());
        assertTrue(DatabaseHolder.INSTANCE.queryNotes(5, " WHERE note_trashed = 1 ").isEmpty());
        filter(R.id.filter_all);
        assertEquals("Alpha Delta Echo", titles());
    }

    @Test
    public void theListReloadsWhenHomeReturnsAfterASaveAndSavesBringTheFollowUps() throws Exception {
        HomeActivity home = openHome();
        // The save happens while home is stopped, so only the reload on its return can show
        // Foxtrot.
        controller.pause().stop();
        Note note = new Note();
        note.title = "Foxtrot";
        NoteSaveTask task = new NoteSaveTask(true);
        task.notifyList = true;
        task.execute(new Note[] {note});
        settle();
        controller.restart().resume();
        settle();
        assertEquals("Alpha Delta Echo Foxtrot", titles());
        // The first save after the list's first showing only re-arms the tips; then one follow-up a save.
        String[] followUps = {"Do you enjoy this app? Rate it.", "Tip", "Do you like this app?", "Do you like this app?"};
        for (int i = 0; i < followUps.length; i++) {
            task = new NoteSaveTask(true);
            task.notifyList = true;
            task.execute(new Note[] {note});
            settle();
            // Shown dialogs add up: the four saves leave 1, 2, 3, 3, because the last two show the
            // same dialog again.
            assertEquals(Math.min(i + 1, 3), ShadowDialog.getShownDialogs().size());
            assertTrue(screenText(dialogView()).startsWith(followUps[i]));
        }
    }

    @Test
    public void aFirstEmptyListShowsTheEmptyViewAndTheAddNoteTipOnce() throws Exception {
        // No notes are seeded here, so the list starts empty.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        settle();
        HomeActivity home = controller.get();
        assertEquals(View.VISIBLE, home.noteListFragment.emptyView.getVisibility());
        assertTrue("the add-note tip shows", home.educationTip.isShowing());
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        settle();
        assertEquals(View.VISIBLE, controller.get().noteListFragment.emptyView.getVisibility());
        // The second start finds the tip already shown once and creates none.
        assertNull("a later empty start shows no tip", controller.get().educationTip);
    }
}
