package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import app.dialog.DialogHandle;

/**
 * A plain dialog that shows one content view with no title; its buttons live in that view.
 */
public class ActionDialog extends Dialog implements DialogHandle {
    public ActionDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, hence the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        // Only passes through to Dialog.
        super.setContentView(view);
    }
}
