package links;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.setting.SettingActivity;

/** A link of the help text: it opens the settings, where the features the help describes are. */
public final class LinkSpanClickListener extends ClickableSpan {
    public final HelperActivity activity;

    public LinkSpanClickListener(HelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // Started from the help screen's own context, so the settings screen opens in the same
        // task.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour; the underline is then set here explicitly.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
