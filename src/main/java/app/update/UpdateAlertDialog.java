/*
 * Shows a non-cancelable update prompt. The prompt uses the dialog_update layout and the theme
 * resolved from the activity's alertDialogTheme attribute. Its two buttons are wired after the
 * dialog is shown, and an "UpdateAlertShowed" event is logged.
 */
package app.update;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import alert.DialogParams;
import analytics.Analytics;
import dialog.AlertDialogBuilder;
import app.home.handlers.HomeClickListener;
import app.notedetail.listeners.DialogCloseListener;
import com.dalmelin.notepad.R;

public final class UpdateAlertDialog {
    public static final void showUpdateAlert(final Activity activity) {
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        final TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        // Stays 0 when the theme does not resolve the attribute.
        final int resourceId = typedValue.resourceId;
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity, resourceId);
        builder.setCancelable(false);
        if (inflate != null) {
            final DialogParams params = builder.params;
            params.customView = inflate;
            params.spacingSpecified = false;
        }
        builder.show();
        // The buttons are looked up on the inflated view itself. "Update now" gets
        // HomeClickListener tag 14 with the builder and the activity; "later" gets a
        // DialogCloseListener with tag 4.
        inflate.findViewById(R.id.update_now).setOnClickListener(new HomeClickListener(14, builder, activity));
        inflate.findViewById(R.id.update_later).setOnClickListener(new DialogCloseListener(builder, 4));
        Analytics.logEvent("UpdateAlertShowed");
    }
}
