package links;

import android.content.Intent;
import android.view.View;

import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.about.PrivacyActivity;

/** The rows of the About screen: 0 privacy, 1 legal; both open the terms-and-privacy page. */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int kind;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every row opens PrivacyActivity, started from the About screen itself so it joins the
        // same task.
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }
}
