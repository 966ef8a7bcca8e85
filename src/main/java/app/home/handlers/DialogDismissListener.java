package app.home.handlers;

import android.content.Intent;
import android.view.View;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;

import g.x_2;
import dialog.ActionDialog;
import tasks.BackgroundTask;

/**
 * Dismiss-only listener; every kind closes the dialog, and kind 1 also starts a background task.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final ActionDialog dialog;

    public DialogDismissListener(ActionDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intent intent = HomeActivity.launchIntent;
                dialog.dismiss();
                return;
            case 1:
                Intent intent2 = HomeActivity.launchIntent;
                dialog.dismiss();
                new BackgroundTask(0).execute(new Void[0]);
                return;
            case 2:
                Intent intent3 = HomeActivity.launchIntent;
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
                Intent intent4 = NoteDetailActivity.savedIntent;
                dialog.dismiss();
                return;
            case 6:
                Intent intent5 = NoteDetailActivity.savedIntent;
                dialog.dismiss();
                return;
            case 7:
                Intent intent6 = NoteDetailActivity.savedIntent;
                dialog.dismiss();
                return;
            case 8:
                Intent intent7 = NoteDetailActivity.savedIntent;
                dialog.dismiss();
                return;
            case 9:
                Intent intent8 = NoteDetailActivity.savedIntent;
                dialog.dismiss();
                return;
            case 10:
                Intent intent9 = NoteDetailActivity.savedIntent;
                dialog.dismiss();
                return;
            case 11:
                Intent intent10 = NoteDetailActivity.savedIntent;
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
