package dialog;

import android.content.Context;

import alert.DialogParams;

/**
 * The app's alert dialog: a themed AlertDialog whose content is one custom view, set through
 * params or the controller s before show().
 */
public class AlertDialogBuilder extends g.e {
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        if (params.customView != null && s.f_3 == null) {
            s.f_3 = params.customView;
            s.g = params.spacingSpecified;
            setCancelable(params.cancelable);
        }
        super.show();
    }
}
