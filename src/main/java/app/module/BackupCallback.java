/*
 * Success and failure callbacks for the automatic backup, with mode choosing the step. In mode 0
 * an m4.b_2 result arrives. If its s field is set, the code raises the exception flag and
 * broadcasts an auth-exception intent. Otherwise it builds a Drive client authorised with the o
 * field as access token, runs a DriveTask, and attaches new callbacks in modes 1 and 2. Any other
 * mode records the success time. onFailure clears the in-progress flag, ignores network errors,
 * broadcasts quota or auth problems, and reports anything else.
 */
package app.module;

import R4.k;
import R4.r_2;

import android.content.Intent;

import analytics.Analytics;
import app.drive.AccessTokenInterceptor;
import app.drive.BearerPatterns;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.backup.BackupException;
import com.dalmelin.notepad.backup.BackupManager;
import com.dalmelin.notepad.backup.DriveTask;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.services.drive.Drive;

import common.Prefs;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

public final class BackupCallback implements OnSuccessListener, OnFailureListener {
    /**
     * 0 handles the first result and starts the Drive backup; any other value handles the finished
     * backup task.
     */
    public final int mode;
    public final BackupModule backup;

    public BackupCallback(BackupModule module, int i) {
        mode = i;
        backup = module;
    }


    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                final m4.b_2 result = (m4.b_2) obj;
                final BackupModule backupModule = backup;
                if (result.s != null) {
                    Prefs.putBoolean("ApplicationAutoBackUp", "hasException", true);
                    Intent intent = new Intent("smart.note.auto.backup.auth.exception");
                    // setPackage limits delivery to receivers in this app's own package.
                    intent.setPackage(backupModule.application.getPackageName());
                    backupModule.application.sendBroadcast(intent);
                } else {
                    final Object logger = AccessTokenInterceptor.LOGGER;
                    final Pattern pattern = BearerPatterns.pattern;
                    // A fresh R5.b_2 goes to the interceptor, whose constructor only stores it.
                    final R5.b_2 accessMethod = new R5.b_2();
                    final AccessTokenInterceptor credential = new AccessTokenInterceptor(accessMethod);
                    credential.setAccessToken(result.o);
                    NetHttpTransport httpTransport = new NetHttpTransport();
                    GsonFactory jsonFactory = GsonFactory.getDefaultInstance();

                    // The interceptor acts as the request initializer, so every Drive request gets
                    // the bearer header and its 401 handling.
                    Drive.Builder builder = new Drive.Builder(httpTransport, jsonFactory, credential);
                    builder.setRootUrl(BackupManager.rootUrl());
                    builder.setApplicationName(backupModule.application.getString(R.string.app_name));
                    Drive drive = builder.build();

                    NotepadApplication notes = backupModule.application;
                    BackupManager backupManager = new BackupManager(notes, drive);
                    // The task runs on backupManager.executor. Its outcome goes to new callbacks
                    // rather than this one: the mode 1 instance is added through e with k.a, and
                    // the mode 2 instance through c.
                    r_2 backupTask = M5.b_2.f(new DriveTask(backupManager, 1), backupManager.executor);
                    final BackupCallback backupCallback = new BackupCallback(backupModule, 1);
                    backupTask.e(k.a, backupCallback);
                    final BackupCallback backupCallback2 = new BackupCallback(backupModule, 2);
                    backupTask.c(backupCallback2);
                }
                return;
            default:
                final BackupModule backupModule1 = backup;
                String str = (String) obj;
                // Only a successful backup records lastAutoBackupTime, in epoch milliseconds.
                Prefs.putLong("ApplicationAutoBackUp", "lastAutoBackupTime", System.currentTimeMillis());
                backupModule1.backupInProgress = false;
                Analytics.logEvent("AutoBackupSucceed");
                // The first success after an earlier exception broadcasts a succeed intent and
                // clears the flag, so later successes broadcast nothing.
                if (Prefs.getBoolean("ApplicationAutoBackUp", "hasException", false)) {
                    Intent intent2 = new Intent("smart.note.auto.backup.succeed");
                    intent2.setPackage(backupModule1.application.getPackageName());
                    backupModule1.application.sendBroadcast(intent2);
                    Prefs.putBoolean("ApplicationAutoBackUp", "hasException", false);
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        final BackupModule backupModule = backup;
        exc.getClass().toString();
        backupModule.backupInProgress = false;
        // BackupException code 1 ends here silently, before the failure is counted.
        if (exc instanceof BackupException) {
            if (((BackupException) exc).getCode() == 1) {
                return;
            }
        }
        // Every other failure is counted once, before it is classified.
        Analytics.logEvent("AutoBackupFailures");
        // Network-level failures stop here: unknown host, socket timeouts and socket errors, SSL
        // errors, and IOExceptions whose message is exactly "NetworkError".
        if ((exc instanceof UnknownHostException) || (exc instanceof SocketTimeoutException) || (exc instanceof SocketException) || (exc instanceof SSLException) || ((exc instanceof IOException) && "NetworkError".equals(exc.getMessage()))) {
            return;
        }
        if (exc instanceof GoogleJsonResponseException) {
            GoogleJsonError googleJsonError = ((GoogleJsonResponseException) exc).getDetails();
            if (googleJsonError != null) {
                googleJsonError.getCode();
                // A 403 broadcasts the storage exception only when one of its error reasons is
                // "storageQuotaExceeded". Any other 403 falls through to the final report.
                if (googleJsonError.getCode() == 403) {
                    List<GoogleJsonError.ErrorInfo> errors = googleJsonError.getErrors();
                    if (errors != null && !errors.isEmpty()) {
                        for (GoogleJsonError.ErrorInfo info : errors) {
                            info.getReason();
                            if ("storageQuotaExceeded".equals(info.getReason())) {
                                Prefs.putBoolean("ApplicationAutoBackUp", "hasException", true);
                                Intent intent = new Intent("smart.note.auto.backup.storage.exception");
                                intent.setPackage(backupModule.application.getPackageName());
                                backupModule.application.sendBroadcast(intent);
                                return;
                            }
                        }
                    }
                } else if (googleJsonError.getCode() == 401) {
                    List<GoogleJsonError.ErrorInfo> errors2 = googleJsonError.getErrors();
                    if (errors2 != null && !errors2.isEmpty()) {
                        for (GoogleJsonError.ErrorInfo info : errors2) {
                            info.getReason();
                            if ("authError".equals(info.getReason())) {
                                Prefs.putBoolean("ApplicationAutoBackUp", "hasException", true);
                                Intent intent2 = new Intent("smart.note.auto.backup.auth.exception");
                                intent2.setPackage(backupModule.application.getPackageName());
                                backupModule.application.sendBroadcast(intent2);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Anything not handled above, including Drive errors that carry no details, is passed to
        // V5.c_2.a().b.
        V5.c_2.a().b(exc);
    }
}
