/*
 * On click, compares the stored threshold with 266. It either opens the app store page through
 * Analytics or shows a latest_version toast, and dismisses the dialog in both cases.
 */
package ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import dialog.ActionDialog;
import analytics.Analytics;
import com.dalmelin.notepad.R;

public final class ThresholdClickListener implements View.OnClickListener {

    public final long threshold;
    public final Activity activity;
    public final ActionDialog dialog;

    public ThresholdClickListener(long threshold, Activity activity, ActionDialog dialog) {
        this.threshold = threshold;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The comparison is strict: 267 opens the store, while 266 or anything lower shows the
        // toast.
        if(threshold > 266L) {
            Analytics.openAppStore(activity);
        } else {
            Toast.makeText(activity, activity.getString(R.string.latest_version), Toast.LENGTH_LONG).show();
        }

        dialog.dismiss();
    }
}
