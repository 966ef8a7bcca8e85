/*
 * Screen for backing notes up to Google Drive and restoring them from it, and for local zip backup
 * and restore through the system pickers. Drive work needs a BackupManager in driveHelper; while
 * it is missing, a confirm call starts authorization and sets authPending so repeat taps do
 * nothing until a result arrives. Results under RC_AUTH_RESTORE or RC_AUTH_BACKUP rebuild the
 * Drive client and retry the matching confirmation. The running flags and progress bars are set
 * here and cleared on the main thread by BackupResultTask and BackupFinishTask.
 */
package com.dalmelin.notepad.backup;

import app.messaging.BackupResultCallback;
import app.messaging.TaskRunner;
import app.messaging.UndoControl;

import R4.r_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.home.handlers.DialogActionListener;
import app.setting.listener.DialogCancelClickListener;
import app.home.handlers.NoteEditorController;
import app.ad.splash.ProductRequest;
import app.notedetail.listeners.DialogCloseListener;
import app.notes.SyncTask;
import app.drive.AccessTokenInterceptor;

import com.dalmelin.notepad.R;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.G_2;
import com.google.android.gms.internal.auth_api.zbz;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import m4.p_2;

import analytics.Analytics;
import base.BaseActivity;
import dialog.AlertDialogBuilder;
import executor.BackgroundExecutor;
import theme.ThemeHelper;

public class BackupActivity extends BaseActivity {
    public static final int NO_ACTION = 0;
    /**
     * RC_BACKUP_LOCAL and RC_RESTORE_LOCAL are the literals 10070 and 10080 that
     * ActionClickListener passes to startActivityForResult; changing one side only sends the
     * result to super instead.
     */
    private static final int RC_AUTH_RESTORE = 10000;
    private static final int RC_AUTH_BACKUP = 10010;
    private static final int RC_BACKUP_LOCAL = 10070;
    private static final int RC_RESTORE_LOCAL = 10080;
    /**
     * Background work reports back through this handler; BackupErrorHandler posts BackupResultTask
     * instances to it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProgressBar backupProgress;
    public ProgressBar restoreProgress;
    public ProgressBar localBackupProgress;
    /**
     * backupRunning and restoreRunning are checked together in both confirm methods, so a Drive
     * backup and a Drive restore never run at once.
     */
    public boolean backupRunning;
    public boolean restoreRunning;
    /**
     * Null until initDriveService runs; BackupErrorHandler sets it back to null after a quota or
     * auth error, so the next confirm call asks for authorization again.
     */
    public BackupManager driveHelper;
    /**
     * Stops a second local backup from starting while one is in progress.
     */
    public boolean localBackupRunning;
    public LocalBackupHelper localBackupHelper;
    /**
     * Cached authorization; requestAuthorization hands it straight to a non-null callback instead
     * of asking again.
     */
    public m4.b_2 authResult;
    public boolean authPending; // Tracks an active authorization request
    public ProgressBar loadingProgress;
    public TextView statusText;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results for the local pickers go to super, so a cancelled picker does nothing
        // here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_AUTH_RESTORE:
                    // Cleared before data is checked, so a missing or rejected result cannot leave
                    // the confirm methods returning early.
                    authPending = false; // Reset auth flag
                    // On success handleAuthResult has just built driveHelper, so confirmRestore
                    // passes its null check and shows the dialog instead of requesting
                    // authorization again.
                    if (data != null && handleAuthResult(data)) {
                        confirmRestore();
                    }
                    break;
                case RC_AUTH_BACKUP:
                    authPending = false; // Reset auth flag
                    if (data != null && handleAuthResult(data)) {
                        confirmBackup();
                    }
                    break;
                case RC_BACKUP_LOCAL: {
                    Uri uri = data.getData();
                    if (uri == null) {
                        Toast.makeText(getApplicationContext(), R.string.backup_location_invalid, Toast.LENGTH_SHORT).show();
                        Analytics.logEvent("backupLocalUriIsNull");
                        break;
                    }
                    // A result arriving while a local backup runs is ignored; the helper is
                    // created once and then reused.
                    if (!localBackupRunning) {
                        if (localBackupHelper == null) {
                            localBackupHelper = new LocalBackupHelper(this);
                        }
                        localBackupRunning = true;
                        localBackupProgress.setVisibility(View.VISIBLE);
                        LocalBackupHelper helper = localBackupHelper;
                        SyncTask callback = new SyncTask(this);
                        // Gives the helper, the chosen Uri and a SyncTask callback to TaskRunner
                        // on BackgroundExecutor, which keeps the file work off the main thread.
                        BackgroundExecutor.execute(new TaskRunner(helper, uri, callback, 11));
                    }
                    break;
                }
                case RC_RESTORE_LOCAL: {
                    // The restore does not start here; the Uri goes to the confirm button's
                    // DialogActionListener and is used only if the user taps OK.
                    Uri uri = data.getData();
                    TypedValue value = new TypedValue();
                    // Resolves the theme's alertDialogTheme so the custom dialog uses the app's
                    // styling; confirmBackup and confirmRestore build their dialogs the same way.
                    getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
                    int style = value.resourceId;
                    View view = LayoutInflater.from(this).inflate(R.layout.base_action_dialog_title, null);
                    ((TextView) view.findViewById(R.id.title_text)).setText(R.string.dialog_title);
                    ((TextView) view.findViewById(R.id.content_text)).setText(R.string.local_restore_confirm_message);
                    TextView confirm = view.findViewById(R.id.confirm_tv);
                    confirm.setText(android.R.string.ok);
                    TextView cancel = view.findViewById(R.id.cancel_tv);
                    cancel.setText(android.R.string.cancel);
                    AlertDialogBuilder dialog = new AlertDialogBuilder(this, style);
                    // Not cancelable, so the dialog closes only through its two buttons.
                    dialog.setCancelable(false);
                    // Sets the inflated layout as the dialog's custom view directly on the alert
                    // controller, with no added spacing around it.
                    dialog.mAlert.mView = view;
                    dialog.mAlert.mViewSpacingSpecified = false;
                    dialog.show();
                    confirm.setOnClickListener(new DialogActionListener(this, uri, dialog, 6));
                    cancel.setOnClickListener(new DialogCloseListener(dialog, 3));
                    break;
                }
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            switch (requestCode) {
                case RC_AUTH_RESTORE:
                case RC_AUTH_BACKUP:
                    // Clearing authPending lets the user try again; if it stayed set,
                    // confirmBackup and confirmRestore would keep returning early.
                    authPending = false; // Reset auth flag
                    Toast.makeText(getApplicationContext(), getString(R.string.google_drive_auth_failed), Toast.LENGTH_LONG).show();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Reads the authorization result from the returned intent, caches it and updates the status
     * text through setAuthResult, then builds the Drive client only when field s is null. Only
     * that case returns true; any other outcome, including a thrown j_2, shows the auth-failed
     * toast and returns false.
     */
    public final boolean handleAuthResult(Intent data) {
        try {
            m4.b_2 authorizationResult =
                    new zbz(this, new p_2()).getAuthorizationResultFromIntent(data);
            Objects.toString(authorizationResult.q);

            setAuthResult(authorizationResult);

            // A pending resolution means the user has not granted access yet
            if (authorizationResult.s == null) {
                initDriveService(authorizationResult);
                return true;
            }
        } catch (com.google.android.gms.common.api.j_2 e) {
            e.printStackTrace();
        }
        Toast.makeText(getApplicationContext(), getString(R.string.google_drive_auth_failed), Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Builds a Drive API client that takes field o of the result as its access token through
     * AccessTokenInterceptor and uses BackupManager.rootUrl() as its root URL. It wraps the client
     * in a new BackupManager and stores it in driveHelper, replacing any earlier one.
     */
    public final void initDriveService(m4.b_2 authorizationResult) {
        // Cleared here as well, so building the client always unblocks confirmBackup and
        // confirmRestore.
        authPending = false; // Reset auth flag
        R5.b_2 accessMethod = new R5.b_2();
        AccessTokenInterceptor credential = new AccessTokenInterceptor(accessMethod);
        credential.setAccessToken(authorizationResult.o);
        NetHttpTransport transport = new NetHttpTransport();
        GsonFactory jsonFactory = GsonFactory.getDefaultInstance();
        Drive driveService = new Drive.Builder(transport, jsonFactory, credential)
                .setRootUrl(BackupManager.rootUrl())
                .setApplicationName(getString(R.string.app_name))
                .build();
        driveHelper = new BackupManager(this, driveService);
    }

    /**
     * 申请 Google Drive Appdata 权限
     */
    public final void requestAuthorization(BackupResultCallback lis) {
        // With a cached result and a callback, the callback runs at once and no request is made; a
        // null callback, as from onCreate, always leads to a fresh request.
        if (authResult != null && lis != null) {
            lis.onAuthorized(authResult);
            return;
        }
        // The app-data scope and the per-file Drive scope are requested together in one request.
        List<Scope> requestedScopes = Arrays.asList(
                new Scope(1, "https://www.googleapis.com/auth/drive.appdata"),
                new Scope(1, "https://www.googleapis.com/auth/drive.file")
        );
        G_2.a("requestedScopes cannot be null or empty", requestedScopes != null && !requestedScopes.isEmpty());
        AuthorizationRequest authorizationRequest = new AuthorizationRequest(requestedScopes, null, false, false,
                null, null, null, false, null, false);
        // 获取授权结果
        R4.i_2 task = new zbz(this, new p_2()).authorize(authorizationRequest);
        // The listeners are attached to the task, so the outcome arrives after this method
        // returns; UndoControl carries this activity and lis, and NoteEditorController carries
        // this activity.
        UndoControl onSuccess = new UndoControl(15, this, lis);
        r_2 taskImpl = (r_2) task;
        taskImpl.e(R4.k.a, onSuccess);
        taskImpl.c(new NoteEditorController(this, 21));
    }

    /**
     * Stores the result and updates statusText: null, or a result whose field s is set, shows not
     * authorized, and anything else shows authorized. statusText must already be bound by onCreate
     * before this runs.
     */
    public final void setAuthResult(m4.b_2 authResult) {
        this.authResult = authResult;
        // 更新UI显示授权状态
        if (this.authResult == null || this.authResult.s != null) {
            statusText.setText(R.string.google_drive_auth_not_authorized);
        } else {
            statusText.setText(R.string.google_drive_auth_authorized);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the views inflated afterwards pick up the theme.
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_backup);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.backup_search);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        // Action 0 finishes the activity when the toolbar's navigation arrow is tapped.
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));

        backupProgress = findViewById(R.id.backup_progress);
        restoreProgress = findViewById(R.id.restore_progress);
        localBackupProgress = findViewById(R.id.local_backup_progress);
        loadingProgress = findViewById(R.id.loading_progress);
        statusText = findViewById(R.id.status_text);

        // Starts authorization on entry with a null callback; the cached-result shortcut cannot
        // apply because authResult is still null at this point.
        requestAuthorization(null);

        // Action numbers: 1 is Drive restore, 2 is Drive backup, 3 is local backup, and 4 reaches
        // ActionClickListener's default local-restore branch.
        findViewById(R.id.restore_button).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.backup_time_text).setVisibility(View.GONE);
        findViewById(R.id.tv_last_backup_time).setVisibility(View.GONE);
        findViewById(R.id.add_state_status_btn).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.local_backup_button).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.local_restore_button).setOnClickListener(new ActionClickListener(this, 4));
    }

    public final void confirmBackup() {
        // authPending turns taps during an open authorization request into no-ops.
        if (isFinishing() || isDestroyed() || authPending) {
            return;
        }
        // With no Drive client, this call only starts authorization and returns without a dialog;
        // the true flag on BackupResultCallback is what sets it apart from confirmRestore's call.
        if (driveHelper == null) {
            authPending = true;
            requestAuthorization(new BackupResultCallback(this, true));
            return;
        }
        // Both confirm methods share this check, so neither operation starts while the other runs.
        if (backupRunning || restoreRunning) {
            return;
        }
        // Set before the dialog appears, so the progress bar shows while the dialog is open; on
        // failure BackupErrorHandler.handleError clears both through BackupResultTask action 0.
        backupRunning = true;
        backupProgress.setVisibility(View.VISIBLE);

        BackupManager manager = driveHelper;
        BackupErrorHandler errorHandler = new BackupErrorHandler(this);
        // The dialog is themed and inflated from the BackupManager's context rather than directly
        // from this activity.
        Context context = manager.context;
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
        int style = value.resourceId;
        View view = LayoutInflater.from(context).inflate(R.layout.base_action_dialog_title, null);
        ((TextView) view.findViewById(R.id.title_text)).setText(R.string.dialog_title);
        ((TextView) view.findViewById(R.id.content_text)).setText(R.string.backup_confirm_message);
        TextView confirm = view.findViewById(R.id.confirm_tv);
        confirm.setText(android.R.string.yes);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        cancel.setText(android.R.string.no);
        AlertDialogBuilder dialog = new AlertDialogBuilder(context, style);
        dialog.setCancelable(false);
        dialog.mAlert.mView = view;
        dialog.mAlert.mViewSpacingSpecified = false;
        dialog.show();
        // The confirm and cancel listeners share the same errorHandler instance.
        confirm.setOnClickListener(new DialogActionListener(manager, dialog, errorHandler, 9));
        cancel.setOnClickListener(new DialogCancelClickListener(12, dialog, errorHandler));
    }

    public final void confirmRestore() {
        if (isFinishing() || isDestroyed() || authPending) {
            return;
        }
        if (driveHelper == null) {
            authPending = true;
            requestAuthorization(new BackupResultCallback(this, false));
            return;
        }
        if (backupRunning || restoreRunning) {
            return;
        }
        // Cleared by BackupFinishTask, either in action 0 or in its default branch, through the
        // ProductRequest created below.
        restoreRunning = true;
        restoreProgress.setVisibility(View.VISIBLE);

        BackupManager manager = driveHelper;
        // ProductRequest wraps this activity as its target; BackupFinishTask casts that target
        // back to BackupActivity.
        ProductRequest restoreCallback = new ProductRequest(this, 22);
        Context context = manager.context;
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
        int style = value.resourceId;
        View view = LayoutInflater.from(context).inflate(R.layout.base_action_dialog_title, null);
        ((TextView) view.findViewById(R.id.title_text)).setText(R.string.dialog_title);
        ((TextView) view.findViewById(R.id.content_text)).setText(R.string.restore_confirm_message);
        TextView confirm = view.findViewById(R.id.confirm_tv);
        confirm.setText(android.R.string.ok);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        cancel.setText(android.R.string.cancel);
        AlertDialogBuilder dialog = new AlertDialogBuilder(context, style);
        dialog.setCancelable(false);
        dialog.mAlert.mView = view;
        dialog.mAlert.mViewSpacingSpecified = false;
        dialog.show();
        confirm.setOnClickListener(new DialogActionListener(manager, dialog, restoreCallback, 8));
        cancel.setOnClickListener(new DialogCancelClickListener(11, dialog, restoreCallback));
    }
}
