/*
 * Closes the dialog it was built with when a button is clicked. Actions 4 and 5, and any higher
 * code, also log an analytics event after closing. The listener keeps no state beyond the dialog
 * and the action code.
 */
package app.notedetail.listeners;

import android.view.View;

import analytics.Analytics;
import app.dialog.DialogBuilder;
import app.dialog.DialogHandle;
import com.dalmelin.notepad.backup.BackupActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final DialogBuilder dialog;

    public DismissClickListener(DialogBuilder dialogBuilder, int action) {
        this.action = action;
        this.dialog = dialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        DialogHandle handle = this.dialog;
        switch (this.action) {
            case 0: {
                handle.dismiss();
                return;
            }
            case 1: {
                int ignored = BackupActivity.NO_ACTION;
                handle.dismiss();
                return;
            }
            case 2: {
                int ignored = BackupActivity.NO_ACTION;
                handle.dismiss();
                return;
            }
            case 3: {
                int ignored = BackupActivity.NO_ACTION;
                handle.dismiss();
                return;
            }
            case 4:
                handle.dismiss();
                Analytics.logEvent("ReminderLaterClicked");
                return;
            // Every code other than 0 to 4 lands here and records a cancel event for the
            // explanation dialog.
            default:
                handle.dismiss();
                Analytics.logEvent("ExplainDialogCancelClicked");
                return;
        }
    }
}
