/*
 * Handles a click in a permission dialog on the note detail screen. When openSettings is set it
 * opens this app's system details settings page so the permission can be granted by hand;
 * otherwise it requests RECORD_AUDIO at runtime with request code 10000. The dialog is dismissed
 * in both cases.
 */
package app.notedetail.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import compat.ActivityStarter;
import crash.CrashReporter;
import dialog.ActionDialog;
import permission.PermissionHelper;

public final class PermissionClickListener implements View.OnClickListener {

    public final ActionDialog dialog;

    public final boolean openSettings;

    public final NoteDetailActivity activity;

    public PermissionClickListener(NoteDetailActivity activity, boolean openSettings, ActionDialog actionDialog) {
        this.activity = activity;
        this.openSettings = openSettings;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        NoteDetailActivity noteDetailActivity = this.activity;
        if (openSettings) {
            Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingIntent.setData(Uri.parse("package:" + noteDetailActivity.getPackageName()));
            try {
                // A failure to start the settings screen is printed and sent to the crash
                // reporter, and the dialog is still dismissed below.
                ActivityStarter.startActivity(noteDetailActivity, settingIntent, null);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.getInstance().logException(e);
            }
        } else {
            PermissionHelper.requestPermissions(noteDetailActivity,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    10000);
        }
        dialog.dismiss();
    }

}
