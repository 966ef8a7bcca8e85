/*
 * Handles taps on the menu entries of an ActionDialog. The kind fixed at construction picks one
 * action: opening the subscription, settings, backup, widget or help screen, showing a
 * HeaderAnimTarget, sharing the app, or opening feedback. Every branch dismisses the dialog.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;

import dialog.ActionDialog;
import rating.HeaderAnimTarget;
import analytics.Analytics;

public final class DialogMenuClickListener implements View.OnClickListener {
    public final ActionDialog dialog;
    public final Activity activity;
    /**
     * Chooses the onClick branch. Values 0 to 6 each have their own case, and any other value,
     * negatives included, opens HelperActivity.
     */
    public final int kind;

    public DialogMenuClickListener(Activity activity, ActionDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Shorthand for kind 0, the subscription entry.
     */
    public DialogMenuClickListener(ActionDialog dialog, Activity activity) {
        this.kind = 0;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Only this branch dismisses the dialog before starting the activity; the others
                // start the activity first.
                dialog.dismiss();
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                dialog.dismiss();
                break;
            case 2:
                activity.startActivity(new Intent(activity, BackupActivity.class));
                dialog.dismiss();
                break;
            case 3:
                activity.startActivity(new Intent(activity, AddWidgetActivity.class));
                dialog.dismiss();
                break;
            case 4:
                // Shown on top of the current activity instead of starting a new one, with the
                // dialog dismissed right after.
                new HeaderAnimTarget(activity).show();
                dialog.dismiss();
                break;
            case 5:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                StringBuilder sb = new StringBuilder();
                sb.append(activity.getString(R.string.share_app_text));
                // The share text is share_app_text followed by share_app_link formatted with the
                // package name.
                sb.append(activity.getString(R.string.share_app_link, activity.getPackageName()));
                shareIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                shareIntent.setType("text/plain");

                try {
                    // This is wrapped in try because startActivity can throw. On failure the user
                    // sees operation_failed, and the dialog still closes below.
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.operation_failed, Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();
                break;
            case 6:
                // The feedback text combines a fixed version label with the device brand, product
                // and Android release.
                Analytics.openFeedback(activity, "Version:2.6.6&nbsp&nbsp&nbsp(" + Build.BRAND + " " + Build.PRODUCT + " Android " + Build.VERSION.RELEASE + ")");
                dialog.dismiss();
                break;
            default:
                activity.startActivity(new Intent(activity, HelperActivity.class));
                dialog.dismiss();
                break;
        }

    }
}
