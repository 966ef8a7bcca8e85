package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

/**
 * The app's alert dialog: a themed AlertDialog whose content is one custom view, set through
 * params or the controller mAlert before show().
 */
public class AlertDialogBuilder extends AlertDialog {
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // A view already given to the controller wins; params, including cancelable, are then
        // ignored.
        if (params.customView != null && mAlert.mView == null) {
            mAlert.mView = params.customView;
            mAlert.mViewSpacingSpecified = params.spacingSpecified;
            setCancelable(params.cancelable);
        }
        // Runs last so that the controller already holds the view when the dialog is created.
        super.show();
    }
}
