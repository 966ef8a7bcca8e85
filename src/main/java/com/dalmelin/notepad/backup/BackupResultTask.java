/*
 * Main-thread UI step for Drive backup outcomes, posted by BackupErrorHandler with an action
 * number. Action 0 and the default branch clear backupRunning and hide the progress bar. Actions
 * 1, 2 and 5 show toasts, 3 and 4 show a dismissable dialog, and the default branch also shows a
 * fetch-failed dialog. Each dialog branch first checks that the activity is neither finishing nor
 * destroyed.
 */
package com.dalmelin.notepad.backup;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmelin.notepad.R;

import app.home.handlers.DialogDismissListener;
import app.notedetail.listeners.DialogCloseListener;
import dialog.ActionDialog;
import dialog.AlertDialogBuilder;

public final class BackupResultTask implements Runnable {
    /**
     * handleError posts values 0 to 5; any other value takes the default branch.
     */
    public final int action;
    public final BackupErrorHandler errorHandler;

    public BackupResultTask(BackupErrorHandler activity, int i) {
        action = i;
        errorHandler = activity;
    }

    @Override
    public final void run() {
        BackupErrorHandler errorHandler = this.errorHandler;
        switch (action) {
            // handleError always posts this first, so the running state is cleared even when the
            // next action shows nothing.
            case 0: {
                BackupActivity activity = errorHandler.activity;
                activity.backupRunning = false;
                activity.backupProgress.setVisibility(View.GONE);
                return;
            }
            case 1:
                Toast.makeText(errorHandler.activity.getApplicationContext(), R.string.no_note, Toast.LENGTH_LONG).show();
                return;
            // Posted for network and TLS errors; the toast joins two strings with a space.
            case 2: {
                Context context = errorHandler.activity;
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.drive_storage_space_full) + " " + context.getString(R.string.try_again), Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                BackupActivity activity1 = errorHandler.activity;
                // A dialog cannot be shown on a finishing or destroyed activity; in that case the
                // quota message is dropped.
                if (!activity1.isFinishing() && !activity1.isDestroyed()) {
                    // Cancel is hidden so only the confirm button closes the dialog; tapping
                    // outside also dismisses it because cancelable and canceledOnTouchOutside are
                    // both true.
                    TypedValue value = new TypedValue();
                    activity1.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
                    int style = value.resourceId;
                    View view = LayoutInflater.from(activity1).inflate(R.layout.base_action_dialog, null);
                    TextView messageTextView = view.findViewById(R.id.content_text);
                    TextView confirmTextView = view.findViewById(R.id.confirm_tv);
                    TextView cancelTextView = view.findViewById(R.id.cancel_tv);

                    messageTextView.setText(activity1.getString(R.string.drive_storage_space_full) + '\n' + activity1.getString(R.string.free_up_drive_storage_space_tip));
                    confirmTextView.setText(R.string.i_know);
                    cancelTextView.setVisibility(View.GONE);
                    AlertDialogBuilder dialog = new AlertDialogBuilder(activity1, style);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.mAlert.mView = view;
                    dialog.mAlert.mViewSpacingSpecified = false;
                    dialog.show();
                    confirmTextView.setOnClickListener(new DialogCloseListener(dialog, 2));
                }
                return;
            }
            // Posted for a 401 authError; unlike case 3, the confirm text keeps the layout's
            // default.
            case 4: {
                if (errorHandler.activity.isFinishing() || errorHandler.activity.isDestroyed()) {
                    return;
                }
                Context context2 = errorHandler.activity;
                TypedValue value = new TypedValue();
                context2.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
                int style = value.resourceId;
                View view = LayoutInflater.from(context2).inflate(R.layout.base_action_dialog, null);
                TextView textview = view.findViewById(R.id.content_text);
                TextView textview2 = view.findViewById(R.id.confirm_tv);
                TextView textview3 = view.findViewById(R.id.cancel_tv);
                textview.setText(context2.getString(R.string.drive_storage_space_full) + '\n' + context2.getString(R.string.cannot_find_drive_backup_file));
                textview3.setVisibility(View.GONE);
                AlertDialogBuilder dialog = new AlertDialogBuilder(context2, style);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.mAlert.mView = view;
                dialog.mAlert.mViewSpacingSpecified = false;
                dialog.show();
                textview2.setOnClickListener(new DialogCloseListener(dialog, 1));
                return;
            }
            // Shown for errors that handleError did not classify.
            case 5:
                Toast.makeText(errorHandler.activity.getApplicationContext(), R.string.drive_storage_space_full, Toast.LENGTH_LONG).show();
                return;
            // handleError never posts this value. The running state is reset before the lifecycle
            // check, so it is cleared even when the activity is finishing and no dialog is shown.
            default: {
                BackupActivity activity2 = errorHandler.activity;
                activity2.backupRunning = false;
                activity2.backupProgress.setVisibility(View.GONE);
                if (activity2.isFinishing() || activity2.isDestroyed()) {
                    return;
                }
                View inflate = activity2.getLayoutInflater().inflate(R.layout.base_action_dialog, null);
                ((TextView) inflate.findViewById(R.id.content_text)).setText(activity2.getString(R.string.fetch_info_failed));
                ActionDialog newInstance = new ActionDialog(activity2);
                newInstance.setContentView(inflate);
                inflate.findViewById(R.id.cancel_tv).setVisibility(View.GONE);
                TextView confirm = inflate.findViewById(R.id.confirm_tv);
                confirm.setText(R.string.i_know);
                confirm.setOnClickListener(new DialogDismissListener(newInstance, 14));
                newInstance.show();
            }
        }
    }
}
