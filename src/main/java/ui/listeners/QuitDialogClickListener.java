/*
 * Button handler for a QuitDialog: kind 0 only dismisses it, while any other kind calls
 * dismissAndFinish.
 */
package ui.listeners;

import android.view.View;

import com.dalmelin.notepad.home.dialog.QuitDialog;

public final class QuitDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final com.dalmelin.notepad.home.dialog.QuitDialog dialog;

    public QuitDialogClickListener(QuitDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
                dialog.dismiss();
                break;

            default:
                // Reached for every nonzero kind, so a negative value also takes this path.
                dialog.dismissAndFinish();
                break;
        }
    }
}
