package com.dalmelin.notepad.home.notedetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import app.attachments.Attachment;
import app.storage.DatabaseHolder;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.gallery.GalleryActivity;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.job.alarm.AlarmReceiver;
import com.dalmelin.notepad.job.alarm.AlarmRescheduleReceiver;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;

import common.Prefs;
import files.AttachmentFilesKt;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import testsupport.AppTestBase;
import testsupport.ShadowPdfDocument;

/** The editor's extra jobs: attachments, voice notes, reminders, PDF export, send to desktop. */
public class EditorExtrasTest extends AppTestBase {
    /**
     * Every fake file holds these bytes, so any copied attachment is compared to them byte for
     * byte.
     */
    private static final byte[] PIXELS = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};

    /**
     * A picker app's provider: names and types ("photo" a JPEG, "clip" a video, else text); the
     * bytes are registered per Uri.
     */
    public static class Picked extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) {
            return uri.getPath().contains("photo") ? "image/jpeg" : uri.getPath().contains("clip") ? "video/mp4" : "text/plain";
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            // The display name is the last path segment plus the extension for getType's answer.
            // This gives the editor a file name to store under.
            cursor.addRow(new Object[]{uri.getLastPathSegment() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(getType(uri))});
            return cursor;
        }
        /**
         * The provider only serves reads; writes are no-ops.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static Uri picked(String name) {
        Uri uri = Uri.parse("content://test.picker/" + name);
        // Each read gets a new stream over PIXELS, so the Uri can be opened more than once and
        // still yield every byte.
        shadowOf(NotepadApplication.instance.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(PIXELS));
        return uri;
    }

    /** Opens the editor with the intent Home sends for a note in the list. */
    private static NoteDetailActivity open(Note note) {
        // Like Home's intent, the extra carries only id and content. The editor loads the rest
        // itself, and contentLoaded marks when that is done.
        Note copy = new Note();
        copy.id = note.id;
        copy.setContent(note.getContent());
        Intent intent = new Intent(NotepadApplication.instance, NoteDetailActivity.class).putExtra("extra_note", (Parcelable) copy);
        NoteDetailActivity activity = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
        settle(() -> activity.contentLoaded);
        return activity;
    }

    /** Runs the main looper and lets the app's background threads work until the condition holds. */
    private static void settle(BooleanSupplier done) {
        // At most 200 rounds of 50 ms looper time plus 10 ms real sleep. That gives a condition up
        // to 10 s of looper time and about 2 s of wall time for background threads.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            advance(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more run, so whatever the last background step posted is handled before the check.
        advance(50);
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Null means no grid is shown, which attachmentCount reads as zero.
     */
    private static CustomGridView grid(NoteDetailActivity activity) {
        for (int i = 0; i < activity.contentContainer.getChildCount(); i++) {
            if (activity.contentContainer.getChildAt(i) instanceof CustomGridView) {
                return (CustomGridView) activity.contentContainer.getChildAt(i);
            }
        }
        return null;
    }

    private static int attachmentCount(NoteDetailActivity activity) {
        return grid(activity) == null ? 0 : grid(activity).getAdapter().getCount();
    }

    /** The item of the grid's row as the user sees it (its root answers taps and long presses). */
    private static View row(NoteDetailActivity activity, int position) {
        CustomGridView grid = grid(activity);
        // A null convertView makes the adapter build a fresh item, so each call reflects the
        // current data.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_root);
    }

    private static void tapInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        advance(50);
    }

    /** Answers the editor's last startActivityForResult as the picker would. */
    private static Intent answer(NoteDetailActivity activity, int requestCode, Intent data) {
        // Takes the next unanswered request. The request code check makes a wrong source fail here
        // instead of later.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        return started.intent;
    }

    private static void closeEditor(NoteDetailActivity activity) {
        activity.onBackPressed();
        settle(activity::isFinishing);
    }

    @Test
    public void galleryImageShowsSurvivesReopenAndIsDeletedWithItsFile() throws Exception {
        Robolectric.setupContentProvider(Picked.class, "test.picker");
        Note note = saveNote("Trip", "pack");
        NoteDetailActivity editor = open(note);
        editor.findViewById(2131297040).performClick();
        tapInLatestDialog(R.id.take_files);
        // The chosen Uri comes back on request code 1006, answering an ACTION_PICK.
        Intent pick = answer(editor, 1006, new Intent().setData(picked("photo")));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        settle(() -> attachmentCount(editor) == 1);
        Attachment attachment = grid(editor).getAdapter().getItem(0);
        assertEquals("image/jpeg", attachment.mimeType);
        File file = AttachmentFilesKt.toFile(editor, attachment.uri);
        assertArrayEquals(PIXELS, Files.readAllBytes(file.toPath()));

        // An image tap opens the gallery with the attachment's Uri, not an outside viewer.
        row(editor, 0).performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(attachment.uri, gallery.getParcelableArrayListExtra("gallery_images").get(0));
        closeEditor(editor);
        // Closing saves the attachment with the note, so reopening shows it again.
        assertEquals(1, DatabaseHolder.INSTANCE.getNote(note.id).attachments.size());

        NoteDetailActivity reopened = open(note);
        assertEquals(1, attachmentCount(reopened));
        row(reopened, 0).performLongClick();
        // Going by the assertions, this item of the long-press dialog takes the attachment out of
        // the grid. The stored attachment and its file are checked only after the editor closes.
        tapInLatestDialog(R.id.show_in_default);
        assertEquals(0, attachmentCount(reopened));
        closeEditor(reopened);
        // The file goes in the background after closing, hence a wait rather than a plain check.
        settle(() -> !file.exists());
        assertEquals(0, DatabaseHolder.INSTANCE.getNote(note.id).attachments.size());
    }

    @Test
    public void threeSecondVoiceNoteBecomesAnAudioAttachment() throws Exception {
        shadowOf(NotepadApplication.instance).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NoteDetailActivity editor = open(saveNote("Call", "mum"));
        editor.findViewById(2131297043).performClick();
        assertEquals(View.VISIBLE, editor.recordingPanel.getVisibility());
        // The stored length must land between 3000 and 3500 ms, so three real seconds have to
        // pass. The advances below only move the looper, which drives the on-screen timer to
        // 00:03.
        Thread.sleep(3000);
        for (int second = 0; second < 3; second++) {
            advance(1000);
        }
        assertEquals("00:03", editor.recordTimeText.getText().toString());
        editor.findViewById(2131296893).performClick();
        Attachment voice = grid(editor).getAdapter().getItem(0);
        assertEquals("audio/amr", voice.mimeType);
        assertTrue(String.valueOf(voice.length), voice.length >= 3000 && voice.length < 3500);
        assertTrue(AttachmentFilesKt.toFile(editor, voice.uri).exists());
        // Playback needs media info for the recording's source: a 3000 ms duration with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        View voiceRow = row(editor, 0);
        ImageView image = voiceRow.findViewById(R.id.image);
        int stopped = shownColour(image);
        voiceRow.performClick();
        assertTrue(editor.mediaPlayer.isPlaying());
        assertNotEquals("a playing voice note shows another image", stopped, shownColour(image));

        // A second recording is started and then cut off by pause and resume. The stop tap after
        // it must not add a second attachment.
        editor.findViewById(2131297043).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        assertEquals("leaving the screen ends the recording", View.GONE, editor.recordingPanel.getVisibility());
        editor.findViewById(2131296893).performClick();
        assertEquals("the unfinished recording is not attached", 1, attachmentCount(editor));
    }

    @Test
    public void attachmentsStoredPastTheTextEndStillOpen() {
        Note note = saveNote("Tall", "abc");
        for (int position : new int[]{10, 20}) {
            Attachment image = new Attachment(Uri.parse("content://x/name_file/" + position + ".jpg"), "image/jpeg");
            image.position = position;
            note.attachments.add(image);
        }
        DatabaseHolder.INSTANCE.saveNote(note, true);
        NoteDetailActivity editor = open(note);
        assertTrue(screenText(editor).contains("abc"));
        assertEquals(1, attachmentCount(editor));
    }

    /** The colour of the image's shape, at its left edge. */
    private static int shownColour(ImageView image) {
        // Samples two pixels in from the left at half height, where the shape is drawn.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(2, bitmap.getHeight() / 2);
    }

    @Test
    public void voicePermissionIsAskedOnceThenSendsToSettings() {
        NoteDetailActivity editor = open(saveNote("Song", "la"));
        editor.findViewById(2131297043).performClick();
        // The first tap asks for the permission with request code 10000. The -1 below is
        // PERMISSION_DENIED.
        assertEquals(10000, shadowOf(editor).getLastRequestedPermission().requestCode);
        editor.onRequestPermissionsResult(10000, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertFalse(editor.recording);
        // After a refusal the tap no longer asks. It shows a dialog whose confirm opens the app's
        // details in Settings.
        editor.findViewById(2131297043).performClick();
        tapInLatestDialog(2131296473);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(editor).getNextStartedActivity().getAction());
    }

    /**
     * Hands an alarm's intent to the receiver the manifest names, as the system does. (Robolectric
     * registers manifest receivers on its own Instrumentation, which NotepadApplication swaps out.)
     */
    private static void deliver(Intent alarm) {
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        new AlarmReceiver().onReceive(NotepadApplication.instance, alarm);
    }

    private static ShadowAlarmManager.ScheduledAlarm armedFor(ShadowAlarmManager alarms, long noteId) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Alarms are told apart by the note id in their saved intent, with -1 for an intent
            // without one. Returns null when nothing is armed for the note.
            if (shadowOf(alarm.operation).getSavedIntent().getLongExtra("reminder_note_id", -1) == noteId) {
                return alarm;
            }
        }
        return null;
    }

    private static long tomorrowAtNine() {
        // Local time with seconds and milliseconds zeroed, so it can equal the alarm's trigger
        // time exactly.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DATE, 1);
        when.set(Calendar.HOUR_OF_DAY, 9);
        when.set(Calendar.MINUTE, 0);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        return when.getTimeInMillis();
    }

    /** Picks a day and time in the editor's date and time dialogs, as the user would. */
    private static void pickReminder(NoteDetailActivity editor, long time) {
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(time);
        // The date dialog is confirmed first; only then is the time dialog the latest one.
        editor.findViewById(2131296347).performClick();
        advance(50);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DATE));
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        advance(50);
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        clock.onClick(clock, DialogInterface.BUTTON_POSITIVE);
        advance(50);
    }

    @Test
    public void dailyReminderNotifiesWithTheNoteAndArmsTheNextDay() {
        // The shadow's exact-alarm switch is static, so each reminder test sets it itself.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Note note = saveNote("Dentist", "bring the card");
        NoteDetailActivity editor = open(note);
        long nine = tomorrowAtNine();
        pickReminder(editor, nine);
        tapInLatestDialog(R.id.daily);
        tapInLatestDialog(R.id.ok);
        assertTrue(screenText(editor), screenText(editor).contains("09:00"));
        closeEditor(editor);

        ShadowAlarmManager alarms = shadowOf(NotepadApplication.instance.getSystemService(AlarmManager.class));
        settle(() -> armedFor(alarms, note.id) != null);
        ShadowAlarmManager.ScheduledAlarm alarm = armedFor(alarms, note.id);
        assertEquals(nine, alarm.getTriggerAtMs());
        // The alarm's saved intent is handed over as the system would deliver it.
        deliver(shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = NotepadApplication.instance.getSystemService(NotificationManager.class);
        // Notification and re-arming happen off the main thread, so both are awaited. The trigger
        // must have moved off nine before the next day's time is checked.
        settle(() -> shadowOf(notifications).size() == 1 && armedFor(alarms, note.id).getTriggerAtMs() != nine);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Dentist", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(note.id, ((Note) tap.getParcelableExtra("extra_note")).id);
        // 86400000 ms is one day. A daily reminder fired at nine is re-armed for nine the next
        // day, and the note stores that new time as a string.
        assertEquals(nine + 86400000L, armedFor(alarms, note.id).getTriggerAtMs());
        assertEquals(String.valueOf(nine + 86400000L), DatabaseHolder.INSTANCE.getNote(note.id).reminderTime);
    }

    @Test
    public void refusedOrRemovedReminderIsDroppedAndItsAlarmShowsNothing() {
        // With exact alarms not allowed, confirming a reminder shows a dialog instead. Dismissing
        // it must leave the note with no reminder and the reminder view gone.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        NoteDetailActivity editor = open(saveNote("Gym", "legs"));
        pickReminder(editor, tomorrowAtNine());
        tapInLatestDialog(R.id.ok);
        Dialog exactAlarms = ShadowDialog.getLatestDialog();
        assertTrue(screenText(exactAlarms.getWindow().getDecorView()).contains(editor.getString(2131886501)));
        exactAlarms.dismiss();
        advance(50);
        assertNull(editor.currentNote.reminderTime);
        assertEquals(View.GONE, editor.reminderView.getVisibility());

        Note note = saveNote("Bills", "gas");
        note.reminderTime = String.valueOf(tomorrowAtNine());
        note.repeatType = "every_week";
        DatabaseHolder.INSTANCE.saveNote(note, true);
        NoteDetailActivity withReminder = open(note);
        withReminder.findViewById(2131296347).performClick();
        tapInLatestDialog(2131296528);
        closeEditor(withReminder);
        settle(() -> DatabaseHolder.INSTANCE.getNote(note.id).reminderTime == null);
        // An alarm can still arrive for a note whose reminder was removed; it must show no
        // notification.
        deliver(new Intent(NotepadApplication.instance, AlarmReceiver.class).putExtra("reminder_note_id", note.id));
        advance(500);
        assertEquals(0, shadowOf(NotepadApplication.instance.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void sendToDesktopPinsAStickerWidgetThatShowsTheNote() throws Exception {
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(NotepadApplication.instance));
        launcher.setRequestPinAppWidgetSupported(true);
        launcher.setAlwaysRecreateViewsDuringUpdate(true);
        Note note = saveNote("Keys", "hook by the door");
        NoteDetailActivity editor = open(note);
        shadowOf(editor).clickMenuItem(2131296961);
        // The launcher pins a sticker widget and answers with its id, which the editor stores.
        AppWidgetManager widgets = AppWidgetManager.getInstance(editor);
        ComponentName stickers = new ComponentName(editor, WidgetStickers.class);
        // The editor stores the pinned widget's id as the Prefs key and the note's id as the
        // value. Both must be in place before the widget can draw the note.
        settle(() -> widgets.getAppWidgetIds(stickers).length == 1
                && Prefs.getLong("file_sticker_widget", String.valueOf(widgets.getAppWidgetIds(stickers)[0]), -1L) == note.id);
        int[] pinned = widgets.getAppWidgetIds(stickers);
        // Pending background work finishes before the update, and again after it, so the drawn
        // views exist when checked.
        drainPool();
        // The launcher draws the widget it placed.
        new WidgetStickers().onReceive(editor, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, pinned));
        drainPool();
        advance(0);
        // The widget shows title and text, each followed by a newline.
        assertEquals("Keys\nhook by the door\n", screenText(launcher.getViewFor(pinned[0])));
    }

    /** The camera writes its capture to the Uri the editor hands it, then answers OK. */
    private static void shoot(NoteDetailActivity editor, int menuItem, int requestCode) throws Exception {
        editor.findViewById(2131297040).performClick();
        tapInLatestDialog(menuItem);
        Intent capture = shadowOf(editor).peekNextStartedActivityForResult().intent;
        // The capture must be written before the OK result, since the stored attachment is
        // compared with these bytes. The result carries no data, as the image lives at the
        // "output" Uri.
        Files.write(AttachmentFilesKt.toFile(editor, capture.getParcelableExtra("output")).toPath(), PIXELS);
        answer(editor, requestCode, null);
    }

    @Test
    public void everyAttachmentSourceAndActionReachesItsApp() throws Exception {
        Robolectric.setupContentProvider(Picked.class, "test.picker");
        NoteDetailActivity editor = open(saveNote("Holiday", "photos"));
        shoot(editor, R.id.take_image, 1001);
        shoot(editor, R.id.take_video, 1002);
        editor.findViewById(2131297040).performClick();
        tapInLatestDialog(R.id.take_voice);
        // This source picks from MediaStore's external videos and is answered on request code
        // 1007.
        Intent videos = answer(editor, 1007, new Intent().setData(picked("clip")));
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos.getData());
        editor.findViewById(2131297040).performClick();
        tapInLatestDialog(R.id.take_draw);
        answer(editor, 1005, new Intent().setData(picked("notes")));
        settle(() -> attachmentCount(editor) == 4);
        String[] types = {"image/jpeg", "video/mp4", "video/mp4", "file/*"};
        for (int i = 0; i < 4; i++) {
            Attachment attachment = grid(editor).getAdapter().getItem(i);
            assertEquals(types[i], attachment.mimeType);
            assertArrayEquals(PIXELS, Files.readAllBytes(AttachmentFilesKt.toFile(editor, attachment.uri).toPath()));
        }

        // Row 0 is the image, whose tap opens the gallery instead. The other three go to a viewer
        // app with their own Uri.
        for (int i = 1; i < 4; i++) {
            row(editor, i).performClick();
            Intent view = shadowOf(editor).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(grid(editor).getAdapter().getItem(i).uri, view.getData());
        }
        row(editor, 3).performLongClick();
        // Going by the assertions, this item shares the attachment through EXTRA_STREAM and leaves
        // it in place.
        tapInLatestDialog(R.id.remove_attach);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(grid(editor).getAdapter().getItem(3).uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        row(editor, 0).performLongClick();
        // This item asks first. Confirming removes the last attachment, after which the grid
        // itself leaves the container.
        tapInLatestDialog(R.id.open_in_ext);
        tapInLatestDialog(2131296473);
        assertNull(grid(editor));
        assertTrue(editor.currentNote.attachments.isEmpty());
    }

    @Test
    public void afterARebootFutureRemindersAreArmedAgainAndMissedOnesShown() {
        long nine = tomorrowAtNine();
        Note future = saveNote("Pay rent", "");
        future.reminderTime = String.valueOf(nine);
        Note missed = saveNote("Water plants", "");
        // A minute in the past: missed, so it is shown at once and marked fired instead of armed.
        missed.reminderTime = String.valueOf(System.currentTimeMillis() - 60000L);
        Note fired = saveNote("Old", "");
        fired.reminderTime = missed.reminderTime;
        // Already fired: it gets neither an alarm nor a second notification, hence exactly one
        // notification.
        fired.reminderFired = true;
        for (Note note : new Note[]{future, missed, fired}) {
            DatabaseHolder.INSTANCE.saveNote(note, true);
        }
        new AlarmRescheduleReceiver().onReceive(NotepadApplication.instance, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf(NotepadApplication.instance.getSystemService(AlarmManager.class));
        NotificationManager notifications = NotepadApplication.instance.getSystemService(NotificationManager.class);
        settle(() -> armedFor(alarms, future.id) != null && shadowOf(notifications).size() == 1);
        assertEquals(nine, armedFor(alarms, future.id).getTriggerAtMs());
        assertNull(armedFor(alarms, missed.id));
        assertEquals("Water plants", shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(DatabaseHolder.INSTANCE.getNote(missed.id).isReminderFired());
    }

    /** The PDF page is made by the host's PdfDocument, here ShadowPdfDocument's plain stand-in. */
    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void pdfExportWritesThePageToTheChosenDocumentAndRefusesAnEmptyNote() throws Exception {
        NoteDetailActivity editor = open(saveNote("Recipe", "flour"));
        shadowOf(editor).clickMenuItem(2131296873);
        Intent create = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("application/pdf", create.getType());
        String name = editor.getString(2131886124).replace(" ", "");
        // The suggested name is the string without spaces, an underscore, 14 digits and ".pdf".
        assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).matches(name + "_\\d{14}\\.pdf"));
        File chosen = new File(editor.getCacheDir(), "chosen.pdf");
        answer(editor, 1011, new Intent().setData(Uri.fromFile(chosen)));
        String success = editor.getString(R.string.share_convert_to_pdf_success);
        settle(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        String pdf = new String(Files.readAllBytes(chosen.toPath()), StandardCharsets.US_ASCII);
        View page = editor.findViewById(2131296932);
        // The written page has the size of the on-screen page view.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("/MediaBox [0 0 " + page.getWidth() + " " + page.getHeight() + "]"));

        NoteDetailActivity empty = open(saveNote("", ""));
        shadowOf(empty).clickMenuItem(2131296873);
        // An empty note opens no document picker and only shows a toast.
        assertNull(shadowOf(empty).getNextStartedActivityForResult());
        assertEquals(empty.getString(2131886583), ShadowToast.getTextOfLatestToast());
    }
}
