package app.notedetail.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog; the kind only tells the callers apart.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind dismisses the same way; the kind has no effect on a click.
        dialog.dismiss();
    }
}
