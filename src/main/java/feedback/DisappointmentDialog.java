package feedback;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import analytics.Analytics;

import com.dalmelin.notepad.R;

import dialog.ActionDialog;

/** Asks a user who has used the app for a while for feedback; yes opens a feedback mail. */
public final class DisappointmentDialog extends ActionDialog {
    public final int kind;

    public DisappointmentDialog(Activity activity, int kind) {
        super(activity);
        this.kind = kind;
        // Reuses the session-timeout layout with a new title and new button texts; the null root
        // drops the layout's root params.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_session_timeout, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.notebook_feedback);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        cancel.setText(R.string.home_setting_feedback_no);
        // No only closes the dialog; nothing else happens.
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = view.findViewById(R.id.dialog_ok);
        ok.setText(R.string.home_setting_feedback_yes);
        ok.setOnClickListener(v -> {
            // Dismissed first so the dialog is gone when the mail opens.
            dismiss();
            Analytics.openFeedback(activity, "");
        });
        setContentView(view);
    }
}
