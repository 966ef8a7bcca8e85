package app.setting.listener;

import android.app.Dialog;
import android.view.View;

import app.ad.splash.ProductRequest;

import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.backup.BackupErrorHandler;

/**
 * Cancel button of a dialog: dismisses it. Kind 12 also ends the pending Drive backup of a
 * BackupErrorHandler, kind 11 the pending Drive restore of a restore presenter.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Object owner;

    public DialogCancelClickListener(Dialog dialog, int kind) {
        this(kind, dialog, null);
    }

    public DialogCancelClickListener(int kind, Dialog dialog, Object owner) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 12) {
            BackupActivity activity = ((BackupErrorHandler) owner).activity;
            activity.backupRunning = false;
            activity.backupProgress.setVisibility(View.GONE);
        } else if (kind == 11) {
            BackupActivity activity = (BackupActivity) ((ProductRequest) owner).activity;
            activity.restoreRunning = false;
            activity.restoreProgress.setVisibility(View.GONE);
        }
    }
}
