/*
 * Runs one of many unrelated jobs, picked by kind, against a target and two arguments that are
 * cast to the types that kind expects. The jobs include finishing queued service intents,
 * exporting a note view as PDF, setting up the note screen, building performance metric records,
 * personalization logging, emoji font setup, local backup and restore through content URIs,
 * analytics events and billing callbacks. Some kinds chain: kind 4 draws the page and queues kind
 * 2 on the background pool, and kind 2 reports back through runOnUiThread. Backup (11) and restore
 * (12) share a Backup staging folder in external cache, and both report only by posting tasks to
 * the helper's handler.
 */
package app.messaging;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.backup.LocalBackupHelper;
import com.dalmelin.notepad.backup.BackupManager;
import com.dalmelin.notepad.backup.FailureNotifyTask;
import com.dalmelin.notepad.backup.LocalRestoreTask;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.google.firebase.perf.session.SessionManager;

import analytics.Analytics;
import app.attachments.AttachmentFilesKt;
import app.billing.BillingManager;
import common.Encodings;
import purchase.ProductDetailsCallback;
import app.common.ObjectPair;
import executor.BackgroundExecutor;
import app.connector.DefaultEventConnector;
import app.connector.EventConnector;
import crash.CrashReporter;
import dialog.AlertDialogBuilder;
import app.emoji.EmojiLoader;
import app.fonts.ResultKt;
import kotlin.jvm.functions.Function0;
import app.inject.LazyProvider;
import app.notedetail.listeners.ActionRunnable;
import app.notedetail.listeners.AlphaUpdateListener;
import app.notes.SyncTask;
import app.perfmetrics.GaugeData;
import app.perfmetrics.MetricBuilder;
import app.perfmetrics.MetricRecord;
import app.perfmetrics.NetworkRequestData;
import app.perfmetrics.ProcessState;
import app.perfmetrics.TraceData;
import app.perfsession.SessionState;
import app.perftransport.MetricTransport;
import app.remoteconfig.ChoiceLogger;
import config.ConfigSnapshot;
import app.tasks.CompletionSource;
import app.zip.ZipUtils;
import ixberia.TaggedHolder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

/**
 * What target, arg1 and arg2 hold depends entirely on kind. A kind paired with the wrong argument
 * types fails with ClassCastException only when run is called.
 */
public final class TaskRunner implements Runnable {
    /**
     * Picks the switch branch in run. Values 0 to 15 have their own branches, and any other value
     * falls to the default error-cleanup branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public TaskRunner(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Used by kind 10. Any failure, including a missing font config, is passed to the callback's
     * onFailed and shuts down the given pool, which also stops anything else queued on it.
     */
    private void initEmojiCompat() {
        EmojiLoader emojiLoader = (EmojiLoader) this.target;
        AttachmentFilesKt attachmentFilesKt = (AttachmentFilesKt) arg1;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) arg2;
        try {
            androidx.emoji2.text.f_2 config = ResultKt.createConfig(emojiLoader.context);
            if (config == null) {
                // Thrown inside the try so that it reaches the same catch and is reported through
                // onFailed like any other failure.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            androidx.emoji2.text.n_2 metadataLoader = (androidx.emoji2.text.n_2) config.b;
            synchronized (metadataLoader.d) {
                metadataLoader.f = threadPoolExecutor;
            }
            ((androidx.emoji2.text.h) config.b).a(new androidx.emoji2.text.j_2(attachmentFilesKt, threadPoolExecutor));
        } catch (Throwable th) {
            attachmentFilesKt.onFailed(th);
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Runs on the service's single worker thread. The finally block completes the source
            // even when handleIntent throws, so the waiting start is still closed. The exception
            // then continues to the executor thread.
            case 0:
                Intent intent = (Intent) this.arg1;
                CompletionSource completionSource = (CompletionSource) this.arg2;
                QueuedIntentService queuedIntentService = (QueuedIntentService) this.target;
                try {
                    queuedIntentService.handleIntent(intent);
                    return;
                } finally {
                    completionSource.setResult(null);
                }
            case 1:
                NoteDetailSelectionListener noteDetailSelectionListener = (NoteDetailSelectionListener) this.target;
                View view = (View) this.arg1;
                String string = ((Activity) this.arg2).getString(R.string.selected);
                noteDetailSelectionListener.showMessage(view, string);
                return;
            // Background half of PDF export started by kind 4. It writes the finished document to
            // the URI, opened in write mode, then passes the success flag to the UI thread.
            case 2:
                PdfDocument pdfDocument = (PdfDocument) this.arg1;
                Uri uri = (Uri) this.arg2;
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) this.target;
                boolean z;
                ParcelFileDescriptor parcelFileDescriptor = null;
                FileOutputStream fileOutputStream = null;
                try {
                    parcelFileDescriptor = noteDetailActivity.getContentResolver().openFileDescriptor(uri, "w");
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    fileOutputStream = new FileOutputStream(fileDescriptor);
                    pdfDocument.writeTo(fileOutputStream);
                    // The flag stays true only if writeTo returned normally. An IOException from
                    // opening or writing, including a missing file, sets it false.
                    z = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    z = false;
                } finally {
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (parcelFileDescriptor != null) {
                            parcelFileDescriptor.close();
                        }
                        // The document is closed whether or not the write succeeded, so it cannot
                        // be reused after this task.
                        pdfDocument.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                noteDetailActivity.runOnUiThread(new ActionRunnable(noteDetailActivity, z, 0));
                return;
            // Does nothing once the activity is finishing, so no views are touched while it
            // closes.
            case 3:
                NoteDetailActivity noteDetailActivity2 = (NoteDetailActivity) this.target;
                if (!noteDetailActivity2.isFinishing()) {
                    if (noteDetailActivity2.needAnimation) {
                        // The view is made fully transparent first, so the 175 ms animation from 0
                        // to 1, driven through the update listener, starts from invisible.
                        noteDetailActivity2.reminderView.setAlpha(0.0f);
                        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(175L);
                        duration.addUpdateListener(new AlphaUpdateListener(noteDetailActivity2, 1));
                        duration.start();
                    }
                    Note note = (Note) this.arg2;
                    noteDetailActivity2.loadingProgress.hide();
                    // Two notes arrive as separate arguments: arg1 is stored as originalNote and
                    // arg2 is rendered by initContent.
                    noteDetailActivity2.originalNote = (Note) this.arg1;
                    noteDetailActivity2.initContent(note);
                    noteDetailActivity2.invalidateOptionsMenu();
                    // A stored request code above -1 marks a waiting activity result. It is
                    // replayed now that the content is set up, with the stored result code and
                    // intent.
                    int requestCode = noteDetailActivity2.pendingRequestCode;
                    if (requestCode > -1) {
                        noteDetailActivity2.handleActivityResult(requestCode, noteDetailActivity2.pendingResultCode, noteDetailActivity2.pendingResultIntent);
                        return;
                    }
                    return;
                }
                return;
            // Draws the view onto a single PDF page sized to its current width and height, then
            // moves the file write to the background pool as kind 2 with the same activity and
            // URI.
            case 4:
                NoteDetailActivity noteDetailActivity3 = (NoteDetailActivity) this.target;
                noteDetailActivity3.ensureProgressBar();
                noteDetailActivity3.loadingProgress.show();
                View view2 = (View) this.arg1;
                // A view with zero width or height gives no page size, so the export is logged as
                // an analytics event and stops with a failure toast.
                if (view2.getWidth() <= 0 || view2.getHeight() <= 0) {
                    Analytics.logEvent("ConvertToPDFWHError");
                    noteDetailActivity3.showToast(R.string.failed);
                    return;
                }
                PdfDocument pdfDocument2 = new PdfDocument();
                // The page matches the view's pixel size, so a 1080 x 2000 view gives a 1080 x
                // 2000 page, numbered 1.
                PdfDocument.PageInfo create = new PdfDocument.PageInfo.Builder(view2.getWidth(), view2.getHeight(), 1).create();
                PdfDocument.Page startPage = pdfDocument2.startPage(create);
                view2.draw(startPage.getCanvas());
                pdfDocument2.finishPage(startPage);
                ((ThreadPoolExecutor) BackgroundExecutor.getInstance().pool).execute(new TaskRunner(noteDetailActivity3, pdfDocument2, (Uri) this.arg2, 2));
                return;
            case 5:
                SessionManager.b((SessionManager) this.target, (Context) this.arg1, (SessionState) this.arg2);
                return;
            // Kinds 6, 7 and 8 differ only in the payload placed in a fresh metric record: trace,
            // network request or gauge. Each then passes the builder and process state to the
            // transport.
            case 6:
                MetricTransport metricTransport = (MetricTransport) this.target;
                MetricBuilder builder = MetricRecord.newBuilder();
                // copyOnWrite comes before the static setter writes straight into
                // builder.instance, following the protobuf-lite builder pattern.
                builder.copyOnWrite();
                MetricRecord.setTrace((MetricRecord) builder.instance, (TraceData) this.arg1);
                metricTransport.log(builder, (ProcessState) this.arg2);
                return;
            case 7:
                MetricTransport metricTransport2 = (MetricTransport) this.target;
                MetricBuilder builder2 = MetricRecord.newBuilder();
                builder2.copyOnWrite();
                MetricRecord.setNetworkRequest((MetricRecord) builder2.instance, (NetworkRequestData) this.arg1);
                metricTransport2.log(builder2, (ProcessState) this.arg2);
                return;
            case 8:
                MetricTransport metricTransport3 = (MetricTransport) this.target;
                MetricBuilder builder3 = MetricRecord.newBuilder();
                builder3.copyOnWrite();
                MetricRecord.setGauge((MetricRecord) builder3.instance, (GaugeData) this.arg1);
                metricTransport3.log(builder3, (ProcessState) this.arg2);
                return;
            // Logs a personalization assignment for one config key, str. The key's entry in the
            // metadata supplies the choice id and arm details.
            case 9:
                ChoiceLogger choiceLogger = (ChoiceLogger) this.target;
                String str = (String) this.arg1;
                ConfigSnapshot snapshot = (ConfigSnapshot) this.arg2;
                ObjectPair holder = choiceLogger.holder;
                EventConnector connector = (EventConnector) ((LazyProvider) holder.primary).get();
                // The lazy provider can return null, and in that case nothing is logged.
                if (connector == null) {
                    return;
                }
                JSONObject jSONObject = snapshot.personalizationMetadata;
                // If either the metadata or the config values are empty, there is nothing to
                // report.
                if (jSONObject.length() < 1 || snapshot.configValues.length() < 1) {
                    return;
                }
                JSONObject optJSONObject = jSONObject.optJSONObject(str);
                if (optJSONObject == null) {
                    return;
                }
                // optString gives an empty string when choiceId is absent, so keys without a
                // choice stop here.
                String optString = optJSONObject.optString("choiceId");
                if (optString.isEmpty()) {
                    return;
                }
                // Each choice is logged only once per key
                synchronized (((Map) holder.secondary)) {
                    // The map holds the last choice id logged per key. For key k, logging c1 and
                    // then seeing c1 again returns early, while a later c2 replaces c1 and is
                    // logged.
                    if (optString.equals(((Map) holder.secondary).get(str))) {
                        return;
                    }
                    ((Map) holder.secondary).put(str, optString);
                }
                // All fields come from the key's metadata entry. Absent strings become empty, and
                // a missing armIndex becomes -1.
                Bundle bundle = new Bundle();
                bundle.putString("arm_key", str);
                bundle.putString("arm_value", snapshot.configValues.optString(str));
                bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                bundle.putString("group", optJSONObject.optString("group"));
                DefaultEventConnector defaultConnector = (DefaultEventConnector) connector;
                // Two events are sent in order: first the assignment details, then one carrying
                // only the choice id under _fpid.
                defaultConnector.logEvent("fp", "personalization_assignment", bundle);
                Bundle bundle2 = new Bundle();
                bundle2.putString("_fpid", optString);
                defaultConnector.logEvent("fp", "_fpc", bundle2);
                return;
            case 10:
                initEmojiCompat();
                return;
            // Local backup: stages the database and attachments in the Backup folder, zips the
            // folder's contents into the chosen URI, removes the staging folder and reports
            // through the handler.
            case 11:
                SyncTask syncTask = (SyncTask) this.arg2;
                LocalBackupHelper backupHelper = (LocalBackupHelper) this.target;
                Handler handler = backupHelper.handler;
                Uri backupUri = (Uri) this.arg1;
                backupUri.getPath();
                Context context = backupHelper.context;
                // Any leftover staging folder is removed first, so the archive holds only this
                // run's files.
                File file = new File(context.getExternalCacheDir(), "Backup");
                if (file.exists()) {
                    LocalBackupHelper.deleteDir(file);
                }
                file.mkdirs();
                File file2 = new File(BackupManager.dbPath);
                try {
                    // Files are staged under encoded names, and restore in kind 12 reverses this
                    // with decodeName.
                    String backupName = Encodings.encodeName("backup.db");
                    Encodings.copyFile(file2, new File(file, backupName));
                } catch (Exception e3) {
                    CrashReporter.getInstance().recordException(e3);
                    e3.printStackTrace();
                    LocalBackupHelper.deleteDir(file);
                    handler.post(new FailureNotifyTask(syncTask, e3, 0));
                    return;
                }
                File filesDir = context.getFilesDir();
                File file4 = new File(filesDir, "attachment");
                if (file4.exists()) {
                    File[] listFiles = file4.listFiles();
                    if (listFiles != null) {
                        for (File file5 : listFiles) {
                            if (file5 != null) {
                                file5.getPath();
                                if (file5.isFile()) {
                                    File file6 = new File(file, "attachment");
                                    if (!file6.exists()) {
                                        file6.mkdirs();
                                    }
                                    try {
                                        String attachmentName = Encodings.encodeName(file5.getName());
                                        Encodings.copyFile(file5, new File(file6, attachmentName));
                                    } catch (Exception e4) {
                                        CrashReporter.getInstance().recordException(e4);
                                        e4.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                ZipOutputStream zipOutputStream = null;
                ParcelFileDescriptor parcelFileDescriptor2 = null;
                FileOutputStream fileOutputStream3 = null;
                try {
                    try {
                        parcelFileDescriptor2 = context.getContentResolver().openFileDescriptor(backupUri, "w");
                        FileDescriptor fileDescriptor2 = parcelFileDescriptor2.getFileDescriptor();
                        fileOutputStream3 = new FileOutputStream(fileDescriptor2);
                        zipOutputStream = new ZipOutputStream(fileOutputStream3);
                        // Entries are added one by one from inside the staging folder with an
                        // empty prefix, instead of adding the folder itself.
                        if (file.isDirectory()) {
                            File[] listFiles2 = file.listFiles();
                            if (listFiles2 != null) {
                                for (File file7 : listFiles2) {
                                    ZipUtils.addToZip(file7, zipOutputStream, "");
                                }
                            }
                        } else {
                            ZipUtils.addToZip(file, zipOutputStream, "");
                        }
                        // finish writes the archive's central directory before the streams are
                        // closed.
                        zipOutputStream.finish();
                    } catch (Exception e7) {
                        CrashReporter.getInstance().recordException(e7);
                        e7.printStackTrace();
                        LocalBackupHelper.deleteDir(file);
                        handler.post(new FailureNotifyTask(syncTask, e7, 1));
                        try {
                            if (parcelFileDescriptor2 != null) {
                                parcelFileDescriptor2.close();
                            }
                            if (fileOutputStream3 != null) {
                                fileOutputStream3.close();
                            }
                            if (zipOutputStream != null) {
                                zipOutputStream.close();
                            }
                            return;
                        } catch (Exception e8) {
                            e8.printStackTrace();
                            return;
                        }
                    }
                } catch (Throwable th) {
                    try {
                        if (parcelFileDescriptor2 != null) {
                            parcelFileDescriptor2.close();
                        }
                        if (fileOutputStream3 != null) {
                            fileOutputStream3.close();
                        }
                        if (zipOutputStream != null) {
                            zipOutputStream.close();
                        }
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                    throw th;
                }
                try {
                    parcelFileDescriptor2.close();
                    fileOutputStream3.close();
                    zipOutputStream.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                // Staging is removed only after the zip streams are closed. Success is then posted
                // with code 22.
                LocalBackupHelper.deleteDir(file);
                handler.post(new CallbackTask(syncTask, 22));
                return;
            // Restore posts exactly one code per path: 0 if unzip fails, 4 if nothing was
            // extracted, 1 if an attachment copy fails, 2 if the database copy or merge fails, and
            // 3 once all entries are processed.
            case 12:
                TaggedHolder taggedHolder = (TaggedHolder) this.arg2;
                backupHelper = (LocalBackupHelper) this.target;
                Handler handler2 = backupHelper.handler;
                Uri restoreUri = (Uri) this.arg1;
                restoreUri.getPath();
                Context context2 = backupHelper.context;
                File file8 = new File(context2.getExternalCacheDir(), "Backup");
                // Clearing here also removes files that an earlier failed run left in the staging
                // folder.
                if (file8.exists()) {
                    LocalBackupHelper.deleteDir(file8);
                }
                file8.mkdirs();
                try {
                    ZipUtils.unzip(context2.getContentResolver().openInputStream(restoreUri), file8.getPath());
                } catch (Exception e13) {
                    CrashReporter.getInstance().recordException(e13);
                    e13.printStackTrace();
                    handler2.post(new LocalRestoreTask(taggedHolder, 0));
                    return;
                }
                File[] listFiles3 = file8.listFiles();
                if (listFiles3 == null || listFiles3.length <= 0) {
                    handler2.post(new LocalRestoreTask(taggedHolder, 4));
                    LocalBackupHelper.deleteDir(file8);
                    return;
                }
                File file9 = new File(file8, "attachment");
                // The attachment subfolder is made only after the check above, so a file that is
                // not a zip leaves the staging folder empty and ends with code 4.
                if (!file9.exists()) {
                    file9.mkdirs();
                }
                // Only a top-level folder named attachment and files whose decoded name passes the
                // backup.db check are acted on. Other entries are ignored.
                for (File file10 : listFiles3) {
                    if (file10 != null) {
                        file10.getPath();
                        if (file10.isDirectory()) {
                            if ("attachment".equals(file10.getName())) {
                                File[] listFiles4 = file10.listFiles();
                                if (listFiles4 != null) {
                                    for (File file11 : listFiles4) {
                                        try {
                                            // Names are decoded back to the ones the backup
                                            // encoded, and the app's attachment folder is created
                                            // if it is missing.
                                            String restoredName = Encodings.decodeName(file11.getName());
                                            File attachmentDir = new File(context2.getFilesDir(), "attachment");
                                            if (!attachmentDir.exists()) {
                                                attachmentDir.mkdirs();
                                            }
                                            Encodings.copyFile(file11, new File(context2.getFilesDir() + "/" + "attachment", restoredName));
                                        } catch (Exception e14) {
                                            CrashReporter.getInstance().recordException(e14);
                                            e14.printStackTrace();
                                            // The first attachment that fails ends the whole
                                            // restore with code 1. Attachments copied before it
                                            // stay where they are.
                                            handler2.post(new LocalRestoreTask(taggedHolder, 1));
                                            LocalBackupHelper.deleteDir(file8);
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            try {
                                if ("backup.db".endsWith(Encodings.decodeName(file10.getName()))) {
                                    try {
                                        // The archived database is copied to the temp path and
                                        // merged by importBackup. A false result is turned into an
                                        // exception so that both failures take the code 2 path.
                                        Encodings.copyFile(file10, new File(BackupManager.tempDbPath));
                                    } catch (Exception e16) {
                                        CrashReporter.getInstance().recordException(e16);
                                        throw e16;
                                    }
                                    if (!backupHelper.noteMerger.importBackup()) {
                                        throw new RuntimeException("Merge Note Failed");
                                    }
                                }
                            } catch (Exception e15) {
                                e15.printStackTrace();
                                handler2.post(new LocalRestoreTask(taggedHolder, 2));
                                LocalBackupHelper.deleteDir(file8);
                                return;
                            }
                        }
                    }
                }
                // Reached after every entry is processed, even when no database file was found.
                handler2.post(new LocalRestoreTask(taggedHolder, 3));
                LocalBackupHelper.deleteDir(file8);
                return;
            // Logs one event with a single string parameter. Calling before initialization throws,
            // and with analytics disabled the event is dropped.
            case 13:
                String eventName = (String) this.target;
                String paramKey = (String) this.arg1;
                String paramValue = (String) this.arg2;
                if (!Analytics.initialized) {
                    throw new AndroidRuntimeException("Must init() be invoked");
                }
                if (Analytics.analyticsEnabled) {
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString(paramKey, paramValue);
                    Analytics.firebaseAnalytics.a.zza(eventName, eventBundle);
                }
                return;
            case 14:
                int responseCode = ((h1.d_2) this.arg1).a;
                ((ProductDetailsCallback) this.target).onProductDetails((ArrayList) this.arg2);
                return;
            // Code 0 marks the manager connected, runs the caller's action, then runs each queued
            // callback in order and empties the queue. Any other code discards the queued
            // callbacks without running them and leaves both flags unchanged.
            case 15:
                h1.d_2 billingResult = (h1.d_2) this.target;
                BillingManager billingManager = (BillingManager) this.arg1;
                if (billingResult.a == 0) {
                    billingManager.connected = true;
                    billingManager.connecting = false;
                    ((Function0) this.arg2).invoke();
                    Iterator<? extends Function0<?>> it = billingManager.pendingCallbacks.iterator();
                    while (it.hasNext()) {
                        it.next().invoke();
                    }
                    billingManager.pendingCallbacks.clear();
                    return;
                }
                billingManager.pendingCallbacks.clear();
                return;
            // Every kind outside 0 to 15 ends here. A new job therefore needs its own case, or it
            // is treated as error-dialog cleanup and fails the casts.
            default:
                ProgressBar progressBar = (ProgressBar) this.target;
                AlertDialogBuilder dialogBuilder = (AlertDialogBuilder) this.arg1;
                Activity activity = (Activity) this.arg2;
                progressBar.setVisibility(View.GONE);
                dialogBuilder.dismiss();
                Toast.makeText(activity.getApplicationContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
