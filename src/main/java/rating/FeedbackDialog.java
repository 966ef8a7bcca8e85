package rating;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioGroup;

/**
 * The rating dialog's "what disappointed you" step; nothing in the app opens it.
 */
public class FeedbackDialog extends Dialog {
    /**
     * Nothing here sets this field; it stays null unless a caller or subclass assigns it.
     */
    public RadioGroup reasonGroup;

    public FeedbackDialog(Context context) {
        super(context);
    }

    /** With no reason picked the dialog stays open. */
    public void onNothingSelected() {
    }
}
