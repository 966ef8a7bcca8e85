/*
 * Handles buttons in home-screen dialogs, with kind choosing the action. Kind 0 asks for
 * notification access, kind 1 opens SettingActivity, and kind 2 opens HelperActivity. Any other
 * kind opens feedback through Analytics.openFeedback. Every branch dismisses the dialog, some
 * before and some after starting the next screen.
 */
package app.home.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import analytics.Analytics;
import androidx.appcompat.app.AppCompatDialog;
import dialog.ActionDialog;

public final class PermissionDialogListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;
    public final ActionDialog dialog;

    public PermissionDialogListener(HomeActivity activity, ActionDialog dialog, int i) {
        this.kind = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionDialog dialog = this.dialog;
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Intent intent = HomeActivity.launchIntent;
                Analytics.logEvent("HomeRequestNotification");
                // On API 33 and above notifications need the POST_NOTIFICATIONS runtime
                // permission, so that string is passed with request code 10000. Older versions
                // open the system notification settings instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    C.f_2.a(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 10000);
                } else {
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        // Besides the standard extras, the "app_package" and "app_uid" pair is
                        // added, which some older releases read in place of them.
                        intent2.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                        intent2.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
                        intent2.putExtra("app_package", activity.getPackageName());
                        intent2.putExtra("app_uid", activity.getApplicationInfo().uid);
                        activity.startActivity(intent2);
                    } catch (Exception e) {
                        // If the notification settings screen can't be opened, the app details
                        // screen is tried. A failure there is printed and swallowed, and the
                        // dialog is dismissed in every case.
                        e.printStackTrace();
                        Intent intent3 = new Intent();
                        intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent3.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        try {
                            activity.startActivity(intent3);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                Analytics.logEvent("HomeGoSettingClicked");
                Intent intent5 = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent5);
                return;
            case 2:
                activity.getClass();
                dialog.dismiss();
                Intent intent7 = new Intent(activity, HelperActivity.class);
                activity.startActivity(intent7);
                return;
            default:
                activity.getClass();
                // Feedback opens with an empty string as its second argument, and the dialog
                // closes only after that call returns.
                Analytics.openFeedback(activity, "");
                dialog.dismiss();
                return;
        }
    }
}
