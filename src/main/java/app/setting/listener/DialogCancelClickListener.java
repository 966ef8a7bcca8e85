package app.setting.listener;

import android.app.Dialog;
import android.view.View;

import app.ad.splash.ProductRequest;

import com.dalmelin.notepad.backup.BackupErrorHandler;
import com.dalmelin.notepad.backup.BackupFinishTask;
import com.dalmelin.notepad.backup.BackupResultTask;

/**
 * Cancel button of a dialog: dismisses it. Kind 12 also ends the pending Drive backup of a
 * BackupErrorHandler (BackupResultTask action 0), kind 11 the pending Drive restore of a restore
 * presenter (BackupFinishTask action 0).
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Object owner;

    public DialogCancelClickListener(Dialog dialog, int kind) {
        // Leaves owner null. Kinds 11 and 12 hand owner to their task.
        this(kind, dialog, null);
    }

    public DialogCancelClickListener(int kind, Dialog dialog, Object owner) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it closes whichever kind this is, even if the task
        // that follows throws.
        dialog.dismiss();
        if (kind == 12) {
            // For kind 12, owner must be a BackupErrorHandler, and for kind 11 a ProductRequest.
            // Any other kind only dismisses.
            new BackupResultTask((BackupErrorHandler) owner, 0).run();
        } else if (kind == 11) {
            new BackupFinishTask((ProductRequest) owner, 0).run();
        }
    }
}
