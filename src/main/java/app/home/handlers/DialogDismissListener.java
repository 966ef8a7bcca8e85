/*
 * Closes the dialog it was built with. Kind 1 also starts a new BackgroundTask after dismissing,
 * and every other kind only dismisses.
 */
package app.home.handlers;

import android.view.View;

import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;

import androidx.appcompat.app.AppCompatDialog;
import dialog.ActionDialog;
import tasks.BackgroundTask;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final ActionDialog dialog;

    /**
     * Only kind 1 behaves differently. Any other value, including numbers above 14, reaches a
     * plain dismiss.
     */
    public DialogDismissListener(ActionDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                // The dialog goes away before the task starts, so the task's running time doesn't
                // keep it on screen. A fresh BackgroundTask is built per click. In
                // HomeClickHandler's empty-trash dialog this is the confirm button, and kind 2 is
                // the cancel button.
                new BackgroundTask(0).execute(new Void[0]);
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                int i = EditCategoryActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            default:
                int i2 = AddWidgetActivity.DEFAULT_TYPE;
                dialog.dismiss();
                return;
        }
    }
}
