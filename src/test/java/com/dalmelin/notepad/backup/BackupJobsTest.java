package com.dalmelin.notepad.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import app.attachments.Attachment;
import app.module.BackupCallback;
import app.module.BackupModule;
import app.service.BackupImporter;
import app.storage.DatabaseHolder;
import app.tasks.NotepadTask;
import app.storage.NotesDatabase;

import common.Encodings;
import common.Prefs;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpResponseException;

import drivestub.LocalDriveServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import testsupport.AppTestBase;

/** Local and Google Drive backup and restore, started from the backup screen as the user does. */
public class BackupJobsTest extends AppTestBase {
    private final NotesDatabase db = DatabaseHolder.INSTANCE;
    private final NotepadApplication app = NotepadApplication.instance;
    private LocalDriveServer drive;

    @Before
    public void startDrive() throws Exception {
        // Each test gets an empty Drive folder in a fresh temporary directory.
        drive = LocalDriveServer.start(Files.createTempDirectory("drive").toFile(), 0);
        // The app reads this property as its Drive root URL, so backups and restores go to the
        // local server.
        System.setProperty("notepad.drive.rootUrl", drive.rootUrl());
    }

    @After
    public void stopDrive() {
        // The property is cleared before the server stops, so no later test points at a stopped
        // server.
        System.clearProperty("notepad.drive.rootUrl");
        drive.stop();
    }

    @Test
    public void localBackupZipsNotesAndRestoreBringsThemBack() throws Exception {
        Note[] notes = {note("One", null), note("Two", null), note("Three", "img.jpg")};
        BackupActivity screen = open();

        screen.findViewById(R.id.local_backup_button).performClick();
        File zip = new File(app.getCacheDir(), "picked.zip");
        // Answering the create-document picker with a file Uri makes the backup write its zip to
        // that file.
        Intent pick = answer(screen, Uri.fromFile(zip));
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        assertEquals("application/zip", pick.getType());
        // The backup runs off the main thread. waitFor advances the main looper until the flag
        // drops.
        waitFor(() -> !screen.localBackupRunning);
        List<String> entries = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            file.stream().forEach(e -> entries.add(e.getName()));
        }
        // Entry names are encoded, and attachments sit under attachment/.
        assertTrue(entries.toString(), entries.contains(Encodings.encodeName("backup.db")));
        assertTrue(entries.toString(), entries.contains("attachment/" + Encodings.encodeName("img.jpg")));

        // Notes One and Three and the attachment file are removed, so the restore has something to
        // bring back; Two stays.
        db.deleteNote(db.getNote(notes[0].id));
        db.deleteNote(db.getNote(notes[2].id));
        new File(app.getFilesDir(), "attachment/img.jpg").delete();
        screen.findViewById(R.id.local_restore_button).performClick();
        // A local restore picks its file through GET_CONTENT, and the confirm dialog follows.
        assertEquals(Intent.ACTION_GET_CONTENT, answer(screen, Uri.fromFile(zip)).getAction());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> !screen.localBackupRunning);
        assertEquals(app.getString(R.string.alert_restore_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("One", db.getNote(notes[0].id).title);
        assertEquals("img.jpg", ((Attachment) db.getNote(notes[2].id).attachments.get(0)).name);
        assertTrue(new File(app.getFilesDir(), "attachment/img.jpg").isFile());
    }

    @Test
    public void localBackupNeedsNotesAndRestoreRejectsAFileThatIsNoBackup() throws Exception {
        // With no notes saved, backup stops at a toast and opens no picker.
        BackupActivity screen = open();
        screen.findViewById(R.id.local_backup_button).performClick();
        assertEquals(app.getString(R.string.no_note), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        // A plain text file is not a backup, so the restore has to reject it after confirmation.
        File text = new File(app.getCacheDir(), "list.txt");
        Files.write(text.toPath(), "milk, eggs".getBytes());
        screen.findViewById(R.id.local_restore_button).performClick();
        answer(screen, Uri.fromFile(text));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> !screen.localBackupRunning);
        assertEquals(app.getString(R.string.backup_file_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void driveBackupUploadsAndRestoreBringsNotesBack() throws Exception {
        Note[] notes = {note("One", null), note("Two", "img.jpg")};
        BackupActivity screen = open();
        assertEquals(app.getString(R.string.google_drive_auth_authorized), screen.statusText.getText().toString());

        driveBackup(screen);
        driveBackup(screen);
        // the second backup replaces the first note.db and does not upload the attachment again
        assertEquals(List.of("img.jpg.attachment", "note.db"), drive.names());

        db.deleteNote(db.getNote(notes[0].id));
        db.deleteNote(db.getNote(notes[1].id));
        new File(app.getFilesDir(), "attachment/img.jpg").delete();
        driveRestore(screen);
        assertEquals(app.getString(R.string.restore_finished), ShadowToast.getTextOfLatestToast());
        assertEquals("One", db.getNote(notes[0].id).title);
        // The restored attachment has the 3 bytes that note() wrote.
        assertEquals(3, new File(app.getFilesDir(), "attachment/img.jpg").length());
    }

    @Test
    public void driveErrorsShowTheirMessages() throws Exception {
        BackupActivity screen = open();
        // With no notes, backup stops at no_note. Nothing was uploaded, so restore then finds no
        // backup file.
        driveBackup(screen);
        assertEquals(app.getString(R.string.no_note), ShadowToast.getTextOfLatestToast());
        driveRestore(screen);
        assertEquals(app.getString(R.string.no_backup_file), ShadowToast.getTextOfLatestToast());

        note("One", null);
        // A 10-byte quota makes the upload fail for lack of space.
        drive.setQuotaBytes(10);
        driveBackup(screen);
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.free_up_drive_storage_space_tip)));
        // The storage failure also drops the Drive helper, so the status reads not authorized.
        assertNull(screen.driveHelper);
        assertEquals(app.getString(R.string.google_drive_auth_not_authorized), screen.statusText.getText().toString());

        // The server now expects another token, so the restore's requests are refused.
        drive.requireToken("another token");
        driveRestore(screen);
        assertEquals(app.getString(R.string.restore_failed) + " " + app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        // That generic failure keeps the helper; only the auth error below drops it.
        assertNotNull(screen.driveHelper);
        new BackupErrorHandler(screen).handleError(authError());
        advance(100);
        assertNull("a rejected token is dropped, so the next backup signs in again", screen.driveHelper);
        // Every upload in this test failed, so Drive is still empty.
        assertTrue(drive.names().isEmpty());
    }

    @Test
    public void autoBackupFailuresPostTheErrorNotificationThatOpensHome() throws Exception {
        // A device's system delivers manifest broadcasts whatever the app does to its Instrumentation;
        // Robolectric keeps the manifest's receivers with the one the app replaces at start.
        ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mInstrumentation", InstrumentationRegistry.getInstrumentation());
        note("One", null);
        // Auto backup is turned on and the quota is set to 10 bytes, so the first automatic run
        // fails with a storage error.
        app.getSharedPreferences("file_backup_data", 0).edit().putBoolean("PREF_KEY_AUTO_BACKUP_FLAG", true).apply();
        BackupModule module = new BackupModule();
        drive.setQuotaBytes(10);
        module.onAppCreate(app);
        // The clock is advanced past the start delays so the automatic backup runs.
        advance(5000);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Both auto-backup errors use this same notification id, so the auth error below replaces
        // the storage one.
        waitFor(() -> Shadows.shadowOf(manager).getNotification(123456) != null);
        Notification shown = Shadows.shadowOf(manager).getNotification(123456);
        assertEquals(app.getString(R.string.smart_note_auto_backup_storage_exception), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("extra_auto_backup_exception_notification", false));
        assertTrue(Prefs.getBoolean("backup_helper", "auto_backup_storage_exception", false));
        // Opening home from the notification's intent shows the storage tip dialog.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.auto_backup_storage_exception_tip), Shadows.shadowOf(tip).getMessage().toString());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(100);
        assertEquals(BackupActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // An auth error reported through BackupCallback kind 2 switches the notification to the
        // sign-in message.
        new BackupCallback(module, 2).onFailure(authError());
        String signIn = app.getString(R.string.smart_note_auto_backup_auth_exception);
        waitFor(() -> signIn.equals(Shadows.shadowOf(manager).getNotification(123456).extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertTrue(Prefs.getBoolean("backup_helper", "auto_backup_auth_exception", false));

        // With the quota lifted, NotepadTask kind 3 runs the backup again. Success clears both
        // error flags.
        drive.setQuotaBytes(Long.MAX_VALUE);
        new NotepadTask(module, 3).run();
        waitFor(() -> !Prefs.getBoolean("backup_helper", "auto_backup_auth_exception", true)
                && !Prefs.getBoolean("backup_helper", "auto_backup_storage_exception", true));
        // Only note.db is uploaded, because this note has no attachment.
        assertEquals(List.of("note.db"), drive.names());
    }

    @Test
    public void importMergesByIdKeepsLocalNotesAndRearmsFutureReminders() throws Exception {
        Note due = note("Due", null);
        // The reminder is set one hour ahead, so it is still in the future after the import.
        due.reminderTime = String.valueOf(System.currentTimeMillis() + 3600000L);
        // Marking it fired checks that the import resets the flag and rearms the alarm.
        due.reminderFired = true;
        db.saveNote(due, false);
        Note edited = note("Edited", null);
        // The copied database becomes the imported backup. It holds Due and the first title of
        // Edited, but not Local only.
        Encodings.copyFile(new File(BackupManager.dbPath), new File(BackupManager.tempDbPath));
        db.deleteNote(db.getNote(due.id));
        edited.title = "Edited later";
        db.saveNote(edited, false);
        Note local = note("Local only", null);

        assertTrue(new BackupImporter(app).importBackup());
        // For a note present in both, the backup's version wins.
        assertEquals("Edited", db.getNote(edited.id).title);
        // A note found only in the local database is kept.
        assertEquals("Local only", db.getNote(local.id).title);
        // Due comes back with reminderFired cleared and an alarm scheduled at its stored time.
        assertEquals(Boolean.FALSE, db.getNote(due.id).reminderFired);
        assertEquals(Long.parseLong(due.reminderTime), Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime);
        // The temporary copy is deleted once the import finishes.
        assertTrue(!new File(BackupManager.tempDbPath).exists());
    }

    /** What Android's HTTP stack hands in for Drive's 401 authError (the JVM's drops a streamed request's 401 body). */
    private static GoogleJsonResponseException authError() {
        GoogleJsonError.ErrorInfo info = new GoogleJsonError.ErrorInfo();
        info.setReason("authError");
        GoogleJsonError details = new GoogleJsonError();
        // Both the 401 status and the authError reason are set, matching how Drive reports them.
        details.setCode(401);
        details.setErrors(List.of(info));
        return new GoogleJsonResponseException(new HttpResponseException.Builder(401, "Unauthorized", new HttpHeaders()), details);
    }

    private static void driveRestore(BackupActivity screen) throws InterruptedException {
        screen.findViewById(R.id.restore_button).performClick();
        advance(100);
        // The confirm dialog appears after a post, so 100 ms passes before its button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> !screen.restoreRunning);
        advance(100);
    }

    private static void driveBackup(BackupActivity screen) throws InterruptedException {
        screen.findViewById(R.id.add_state_status_btn).performClick();
        advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> !screen.backupRunning);
        advance(100);
    }

    /**
     * Saves a note titled title. With an attachment name it also writes a 3-byte file under
     * files/attachment and attaches it as image/jpeg.
     */
    private Note note(String title, String attachmentName) throws Exception {
        Note note = new Note();
        note.title = title;
        note.setContent(title + " text");
        if (attachmentName != null) {
            File dir = new File(app.getFilesDir(), "attachment");
            dir.mkdirs();
            File file = new File(dir, attachmentName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            Attachment attachment = new Attachment(Uri.fromFile(file), "image/jpeg");
            attachment.name = attachmentName;
            note.attachments.add(attachment);
        }
        db.saveNote(note, true);
        return note;
    }

    private BackupActivity open() {
        return Robolectric.buildActivity(BackupActivity.class, new Intent(app, BackupActivity.class)).setup().get();
    }

    /** Answers the picker the activity started with the chosen document; returns the picker's intent. */
    private static Intent answer(Activity activity, Uri uri) {
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return picker;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 20 seconds of wall time. Each 20 ms sleep also advances the main looper 100
        // ms so results posted back can arrive.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            advance(100);
        }
    }
}
