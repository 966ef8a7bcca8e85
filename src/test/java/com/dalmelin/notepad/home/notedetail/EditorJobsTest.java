package com.dalmelin.notepad.home.notedetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments.NamedAttachment;
import app.storage.DatabaseHolder;

import checklist.CheckListView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.model.Note;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import testsupport.AppTestBase;

/** The note editor's jobs, driven from the intent Home sends through the editor's own views and menu. */
public class EditorJobsTest extends AppTestBase {
    private static NoteDetailActivity open(Intent intent) {
        NoteDetailActivity a = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static Intent newNote() {
        return new Intent().putExtra("extra_note", (Parcelable) new Note());
    }

    /** Opens a note as Home does: a fresh Note carrying the id. */
    private static NoteDetailActivity open(Note note) {
        Note copy = new Note();
        copy.id = note.id;
        return open(new Intent().putExtra("extra_note", (Parcelable) copy));
    }

    /** Lets the background pool and AsyncTasks finish and the main looper run what they post. */
    private static void settle() {
        // Each call runs 12 fixed rounds of 25 ms sleep, a pool and AsyncTask drain, and 200 ms of
        // looper time. That is about 300 ms of wall time and 2.4 s of looper time, with no
        // condition polled.
        for (int i = 0; i < 12; i++) {
            try {
                Thread.sleep(25);
                drainPool();
                drainAsyncTasks();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            advance(200);
        }
    }

    private static EditText body(NoteDetailActivity a) {
        // The plain-text body is the container's first child; a checklist note puts a
        // CheckListView there instead.
        return (EditText) a.contentContainer.getChildAt(0);
    }

    /** Picks an item of the editor's options menu as shown, failing if it is hidden. */
    private static void menu(NoteDetailActivity a, int id) {
        Menu menu = a.toolbar.getMenu();
        // Called by hand so item visibility matches the note's current state before it is checked.
        a.onPrepareOptionsMenu(menu);
        assertTrue("menu item shown", menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
        settle();
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        settle();
    }

    /** Clicks the view with this id in the dialog on top. */
    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(id));
    }

    private static List<Note> notes() {
        return DatabaseHolder.INSTANCE.queryNotes(5, "");
    }

    private static Note reload(Note note) {
        return DatabaseHolder.INSTANCE.getNote(note.id);
    }

    @Test
    public void newNoteIsSavedOnBackAndListedOnHome() {
        NoteDetailActivity a = open(newNote());
        a.titleEdit.setText("Trip");
        body(a).setText("pack\nsocks");
        a.onBackPressed();
        settle();
        assertTrue(a.isFinishing());
        Note saved = notes().get(0);
        assertEquals("Trip", saved.title);
        assertEquals("pack\nsocks", saved.getContent());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertTrue(screenText(home).contains("Trip"));
    }

    @Test
    public void exitRulesEmptyUnchangedAndSharedText() {
        NoteDetailActivity empty = open(newNote());
        // An empty new note closes without saving, shows a toast and stores nothing.
        click(empty.findViewById(2131296598));
        assertTrue(empty.isFinishing());
        assertEquals(empty.getString(2131886569), ShadowToast.getTextOfLatestToast());
        assertTrue(notes().isEmpty());

        Note note = saveNote("Keep", "as is");
        long modified = reload(note).lastModification;
        NoteDetailActivity same = open(note);
        assertEquals("as is", body(same).getText().toString());
        same.onBackPressed();
        settle();
        assertTrue(same.isFinishing());
        assertNotEquals(View.VISIBLE, same.savedTipView.getVisibility());
        // An unchanged note is not saved again: its lastModification stays and no saved tip shows.
        assertEquals(modified, (long) reload(note).lastModification);

        // Shared text fills the title from EXTRA_SUBJECT and the body from EXTRA_TEXT. After
        // saving, the editor starts Home.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Link").putExtra(Intent.EXTRA_TEXT, "see this")
                .putExtra("extra_note", (Parcelable) new Note());
        NoteDetailActivity shared = open(send);
        assertEquals("Link", shared.titleEdit.getText().toString());
        assertEquals("see this", body(shared).getText().toString());
        shared.onBackPressed();
        settle();
        assertEquals("see this", notes().get(0).getContent());
        Intent home = shadowOf(shared).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void manualSaveKeepsOpenAndDiscardAsksFirst() {
        Note note = saveNote("Plan", "one");
        NoteDetailActivity a = open(note);
        menu(a, 2131296698);
        // Saving without changes shows a different toast from the "Changes saved" one below.
        assertEquals(a.getString(2131886411), ShadowToast.getTextOfLatestToast());
        body(a).setText("one two");
        menu(a, 2131296698);
        assertFalse(a.isFinishing());
        assertEquals("Changes saved", ShadowToast.getTextOfLatestToast());
        assertEquals("one two", reload(note).getContent());

        body(a).setText("three");
        menu(a, 2131296734);
        assertFalse(a.isFinishing());
        // Discard asks in a dialog. Only its confirm closes the editor, and the saved content
        // stays as it was.
        clickInDialog(2131296473);
        assertTrue(a.isFinishing());
        assertEquals("one two", reload(note).getContent());
    }

    @Test
    public void checklistBothWaysKeepsLinesAndChecks() {
        Note note = saveNote("Shop", "milk\nbread");
        NoteDetailActivity a = open(note);
        click(a.findViewById(2131296448));
        clickInDialog(R.id.confirm);
        CheckListView list = (CheckListView) a.contentContainer.getChildAt(0);
        assertEquals("milk", list.getItem(0).getText());
        list.getItem(1).checkBox.setChecked(true);
        click(a.findViewById(2131296598));
        Note saved = reload(note);
        assertTrue(saved.isChecklist());
        // Checked items are stored as "[x] " and unchecked as "[ ] ", one per line.
        assertEquals("[ ] milk\n[x] bread", saved.getContent());

        NoteDetailActivity b = open(note);
        list = (CheckListView) b.contentContainer.getChildAt(0);
        assertTrue(list.getItem(1).isChecked());
        assertFalse(list.getItem(0).isChecked());
        click(b.findViewById(2131296448));
        // Turning a checklist back to text drops the markers and keeps the lines.
        assertEquals("milk\nbread", body(b).getText().toString());
        click(b.findViewById(2131296598));
        assertFalse(reload(note).isChecklist());
        assertEquals("milk\nbread", reload(note).getContent());

        NoteDetailActivity c = open(new Intent("ACTION_ADD_A_CHECKLIST").putExtra("extra_note", (Parcelable) new Note()));
        list = (CheckListView) c.contentContainer.getChildAt(0);
        list.getHintItemEditText().setText("eggs");
        // Typing in the hint row makes it an item and a new hint row follows, hence two children.
        assertEquals(2, list.getChildCount());
        c.onBackPressed();
        settle();
        assertEquals("[ ] eggs", notes().get(0).getContent());
    }

    @Test
    public void selectionFormattingIsStoredAndReadBack() {
        Note note = saveNote("Style", "make this bold");
        NoteDetailActivity a = open(note);
        EditText text = body(a);
        text.requestFocus();
        // Offsets 10–14 cover "bold" in "make this bold".
        text.setSelection(10, 14);
        assertEquals(View.VISIBLE, a.fontPanel.getVisibility());
        click(a.fontPanel.findViewById(R.id.bold_btn));
        click(a.fontPanel.findViewById(R.id.increase_font_size));
        RecyclerView colours = a.fontPanel.findViewById(R.id.background_rv);
        click(colours.getChildAt(0).findViewById(R.id.image));
        click(a.findViewById(2131296598));
        String spans = reload(note).fontStyle;
        // Each stored span is a type tag, an optional value, then start-end, closed by ';'. The
        // first colour offered is 0xFFF44336.
        assertTrue(spans, spans.contains("B:10-14;"));
        assertTrue(spans, spans.contains("A:18,10-14;"));
        assertTrue(spans, spans.contains("FC:#FFF44336,10-14;"));

        Editable back = body(open(note)).getText();
        assertEquals(1, back.getSpans(10, 14, StyleSpan.class).length);
        assertEquals(18, back.getSpans(10, 14, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(0xFFF44336, back.getSpans(10, 14, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(0, back.getSpans(0, 9, StyleSpan.class).length);
    }

    @Test
    public void typingStyleAppliesToNewTextAndOffersDefault() {
        Note note = saveNote("Font", "");
        NoteDetailActivity a = open(note);
        click(a.findViewById(2131296613));
        clickInDialog(R.id.bold);
        clickInDialog(R.id.doneButton);
        // A dialog then offers the style as default; confirming opens the settings screen.
        clickInDialog(2131296473);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertTrue(settings.getComponent().getClassName().endsWith("SettingActivity"));
        EditText text = body(a);
        text.append("new words");
        assertEquals(1, text.getText().getSpans(0, 9, StyleSpan.class).length);
        click(a.findViewById(2131296598));
        // The typing style is stored on the note as this string, bold first, and reopening reads
        // it back.
        assertEquals("true;false;false;16;###;###", reload(note).settingsJson);
        assertTrue(open(note).fontStyle.bold);
    }

    @Test
    public void undoAndRedoStepThroughTyping() {
        NoteDetailActivity a = open(saveNote("Undo", "start"));
        EditText text = body(a);
        text.requestFocus();
        text.getText().append(" more");
        View undo = a.findViewById(2131297122);
        View redo = a.findViewById(2131296897);
        // Full alpha marks undo as available once there is typing.
        assertEquals(1.0f, undo.getAlpha(), 0f);
        click(undo);
        assertEquals("start", text.getText().toString());
        assertEquals(1.0f, redo.getAlpha(), 0f);
        click(redo);
        assertEquals("start more", text.getText().toString());
        text.getText().delete(0, 1);
        text.getText().delete(0, 1);
        click(undo);
        // "start more" loses "s" and then "t"; both single-character deletes at the start are
        // undone together.
        assertEquals("two forward deletes come back in one undo", "start more", text.getText().toString());
    }

    @Test
    public void categoryDateAndPinAreSavedAndShownOnHome() {
        Note note = saveNote("Mine", "y");
        saveNote("Newer", "x");
        NoteDetailActivity a = open(note);
        click(a.findViewById(2131296433));
        clickInDialog(2131296344);
        EditCategoryActivity edit = categoryScreen(a, 10086);
        ((EditText) edit.findViewById(R.id.edit_category_name)).setText("Work");
        click(edit.findViewById(R.id.edit_category_save));
        returnResult(edit, a, 10086);
        assertEquals("Work", a.categoryText.getText().toString());

        click(a.findViewById(2131296433));
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(2131296434);
        // After "Work" is added, the picker lists three rows.
        assertEquals(3, rows.getChildCount());
        String first = ((TextView) rows.getChildAt(0).findViewById(2131297084)).getText().toString();
        click(rows.getChildAt(0));
        assertEquals(first, a.categoryText.getText().toString());

        click(a.findViewById(2131296489));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March, as Calendar months count from 0.
        picker.updateDate(2020, 2, 4);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Mar 4, 2020", ((TextView) a.findViewById(2131296490)).getText().toString());
        menu(a, 2131296676);
        menu(a, 2131296677);
        assertFalse(a.currentNote.pinned);
        menu(a, 2131296676);
        click(a.findViewById(2131296598));
        Note saved = reload(note);
        NamedAttachment category = saved.getCategory();
        assertEquals(first, category.getName());
        assertTrue(saved.pinned);
        Calendar created = Calendar.getInstance();
        created.setTimeInMillis(saved.createdTime);
        assertEquals(2020, created.get(Calendar.YEAR));
        assertEquals(4, created.get(Calendar.DAY_OF_MONTH));
        // The pinned note comes first even though "Newer" was saved after it.
        assertEquals("Mine", notes().get(0).title);

        NoteDetailActivity b = open(note);
        click(b.categoryText);
        rows = ShadowDialog.getLatestDialog().findViewById(2131296434);
        // A long press on a category row opens the edit screen, used here to delete it. The note
        // then saves without a category.
        assertTrue(rows.getChildAt(0).performLongClick());
        EditCategoryActivity delete = categoryScreen(b, 10010);
        click(delete.findViewById(R.id.edit_category_delete));
        clickInDialog(R.id.delete);
        returnResult(delete, b, 10010);
        click(b.findViewById(2131296598));
        assertNull(reload(note).getCategory());
    }

    /**
     * Activities built apart are not linked, so the finished screen's result is handed to the
     * editor by hand.
     */
    private static void returnResult(EditCategoryActivity screen, NoteDetailActivity to, int requestCode) {
        settle();
        assertTrue(screen.isFinishing());
        to.onActivityResult(requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    @Test
    public void archiveTrashRestoreAndDeleteForever() {
        Note note = saveNote("Old", "z");
        menu(open(note), 2131296726);
        assertTrue(reload(note).archived);
        menu(open(note), 2131296739);
        assertFalse(reload(note).archived);
        menu(open(note), 2131296727);
        assertTrue(reload(note).deleted);
        menu(open(note), 2131296738);
        assertFalse(reload(note).deleted);
        menu(open(note), 2131296727);
        NoteDetailActivity a = open(note);
        menu(a, 2131296729);
        clickInDialog(2131296473);
        assertTrue(a.isFinishing());
        assertNull(reload(note));
        NoteDetailActivity fresh = open(newNote());
        Menu items = fresh.toolbar.getMenu();
        fresh.onPrepareOptionsMenu(items);
        // A note not yet saved has these two items hidden.
        assertFalse(items.findItem(2131296726).isVisible());
        assertFalse(items.findItem(2131296727).isVisible());
    }

    @Test
    public void shareHandsOutTitleAndTextAndWordCountCounts() {
        NoteDetailActivity a = open(saveNote("Recipe", "two eggs\nand milk"));
        menu(a, 2131296736);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Recipe", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("two eggs\nand milk"));
        menu(a, 2131296446);
        // Four words in "two eggs\nand milk".
        assertEquals(a.getString(2131886635, "4"), ShadowToast.getTextOfLatestToast());
        Locale locale = Locale.getDefault();
        // Under Japanese the count is of characters: "two eggs\nand milk" is 17 long, space and
        // newline included. The default locale is global, so finally restores it for other tests.
        Locale.setDefault(Locale.JAPANESE);
        try {
            menu(a, 2131296446);
            assertEquals(a.getString(2131886635, "17"), ShadowToast.getTextOfLatestToast());
        } finally {
            Locale.setDefault(locale);
        }
        NoteDetailActivity empty = open(newNote());
        menu(empty, 2131296736);
        // An empty note shares nothing and shows a toast.
        assertEquals(a.getString(2131886235), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyedWithoutFinishIsSavedAndRestored() {
        Intent intent = newNote();
        ActivityController<NoteDetailActivity> first = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup();
        settle();
        body(first.get()).setText("draft");
        // Destroying without finishing still saves the draft.
        first.pause().stop().destroy();
        assertEquals("draft", notes().get(0).getContent());
        // The same intent with a non-null saved state must reopen the draft, not a blank note.
        // Back must then not store a second note.
        NoteDetailActivity again = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup(new Bundle()).get();
        settle();
        assertEquals("draft", body(again).getText().toString());
        again.onBackPressed();
        settle();
        assertTrue(again.isFinishing());
        assertEquals(1, notes().size());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void storedSpansAreReadLeniently_andOverlapsMergeOnSave() {
        Note note = new Note();
        note.setContent("abcdefghij");
        // FC:bad and U:9-x are malformed; they are skipped while the valid entries still load.
        note.fontStyle = "B:0-3;A:63,0-2;BC:#FF00FF00,4-8;FC:bad,0-1;U:9-x;";
        DatabaseHolder.INSTANCE.saveNote(note, true);
        NoteDetailActivity a = open(note);
        Editable text = body(a).getText();
        assertEquals(21, text.getSpans(0, 2, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(0xFF00FF00, text.getSpans(4, 8, BackgroundColorSpan.class)[0].getBackgroundColor());
        assertEquals(0, text.getSpans(0, 10, ForegroundColorSpan.class).length);
        assertEquals(0, text.getSpans(0, 10, UnderlineSpan.class).length);
        // Bold over 2–6 overlaps the stored B:0-3; on save they merge into B:0-6.
        text.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, 33);
        click(a.findViewById(2131296598));
        String spans = reload(note).fontStyle;
        assertTrue(spans, spans.startsWith("B:0-6;A:21,0-2;"));
        assertTrue(spans, spans.endsWith("BC:#FF00FF00,4-8;"));
    }

    @Test
    public void selectionTogglesSplitSpansAndSizeStaysInBounds() {
        Note note = new Note();
        note.setContent("0123456789");
        note.fontStyle = "B:2-8;FC:#FFF44336,2-8;";
        DatabaseHolder.INSTANCE.saveNote(note, true);
        NoteDetailActivity a = open(note);
        EditText text = body(a);
        text.requestFocus();
        // Selecting 4–6 inside bold 2–8 shows the bold button selected. Toggling it off splits
        // bold and colour into 2–4 and 6–8.
        text.setSelection(4, 6);
        View bold = a.fontPanel.findViewById(R.id.bold_btn);
        assertTrue(bold.isSelected());
        click(bold);
        RecyclerView colours = a.fontPanel.findViewById(R.id.background_rv);
        click(colours.getChildAt(0).findViewById(R.id.image));
        // Three decreases from the starting size must end at 12, stored as A:12 over 4–6.
        for (int i = 0; i < 3; i++) {
            click(a.fontPanel.findViewById(R.id.decrease_font_size));
        }
        assertEquals("12", ((TextView) a.fontPanel.findViewById(R.id.font_size_value)).getText().toString());
        // A collapsed selection hides the font panel.
        text.setSelection(6);
        assertNotEquals(View.VISIBLE, a.fontPanel.getVisibility());
        click(a.findViewById(2131296598));
        String spans = reload(note).fontStyle;
        assertTrue(spans, spans.contains("B:2-4;") && spans.contains("B:6-8;"));
        assertTrue(spans, spans.contains("FC:#FFF44336,2-4;") && spans.contains("FC:#FFF44336,6-8;"));
        assertTrue(spans, spans.contains("A:12,4-6;"));
    }
}
