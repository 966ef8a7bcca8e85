/*
 * Runs one small action chosen by kind with the stored context and flag: kind 0 reports a PDF
 * conversion result, 1 sets a settings switch, 2 may show an auto-backup warning tip, 3 ends the
 * splash wait, and any other kind, including the 4 set by the two-argument constructor, writes the
 * toggle state through a content provider. Kinds 0 to 3 cast context to a specific activity type,
 * so the caller must pair each kind with the matching activity or run() throws ClassCastException.
 */
package app.notedetail.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import analytics.Analytics;
import common.Prefs;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.SplashActivity;
import com.dalmelin.notepad.backup.BackupManager;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.toggle.ToggleProvider;
import support.TipRunnable;

public final class ActionRunnable implements Runnable {

    public final int kind;

    public final Context context;

    /**
     * Meaning depends on kind: whether the PDF conversion succeeded, the switch state, a
     * force-show for backup tips, the argument to jumpToHome, or the toggle's opened state.
     */
    public final boolean flag;

    public ActionRunnable(Context context, boolean flag) {
        kind = 4;
        this.flag = flag;
        this.context = context;
    }

    public ActionRunnable(Activity activity, boolean flag, int kind) {
        this.kind = kind;
        this.context = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_TOGGLE_OPENED", flag);
                    // Sends flag as KEY_TOGGLE_OPENED to the provider's METHOD_SET_TOGGLE_SWITCH;
                    // any failure is printed and swallowed so the caller carries on.
                    context.getContentResolver().call(Uri.parse("content://" + ToggleProvider.AUTHORITY),
                            "METHOD_SET_TOGGLE_SWITCH", null, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 0:
                NoteDetailActivity noteDetailActivity1 = (NoteDetailActivity) context;
                if (flag) {
                    Analytics.track("ConvertToPDFSucceed");
                    noteDetailActivity1.showToast(R.string.share_convert_to_pdf_success);
                } else {
                    Analytics.track("ConvertToPDFFailed");
                    noteDetailActivity1.showToast(R.string.share_convert_to_pdf_failed);
                }
                // Runs after the toast on both outcomes, so the hidden editors come back whether
                // the conversion succeeded or failed.
                noteDetailActivity1.restoreHiddenEditors();
                return;

            case 1:
                SettingActivity settingActivity = (SettingActivity) context;
                settingActivity.optionSwitch.setChecked(flag);
                return;

            case 2:
                Activity activity = (Activity) context;
                String backupPath = BackupManager.dbPath;
                SharedPreferences sharedPreferences =
                        activity.getSharedPreferences("file_backup_data", Context.MODE_PRIVATE);
                // Tips are considered only while auto backup is switched on in the
                // file_backup_data preferences.
                if (sharedPreferences.getBoolean("PREF_KEY_AUTO_BACKUP_FLAG", false)) {
                    // Storage errors take precedence over auth errors. A tip shows when its error
                    // flag is set and either more than a day has passed since it was last shown or
                    // flag forces it; the stored time defaults to 0, so a first tip always passes
                    // the day check.
                    if (Prefs.getBoolean("backup_helper", "auto_backup_storage_exception", false) &&
                            ((System.currentTimeMillis() -
                                    Prefs.getLong("backup_helper", "auto_backup_storage_exception_show_tip_time", 0L)) > DateUtils.DAY_IN_MILLIS ||
                                    flag)) {
                        // Posted to the main looper so the tip runs on the UI thread; the shown
                        // time is recorded at once, before the tip itself runs.
                        new Handler(Looper.getMainLooper()).post(
                                new TipRunnable(activity, 1));
                        Prefs.putLong("backup_helper",
                                "auto_backup_storage_exception_show_tip_time", System.currentTimeMillis());
                    } else if (Prefs.getBoolean("backup_helper", "auto_backup_auth_exception", false) &&
                            ((System.currentTimeMillis() -
                                    Prefs.getLong("backup_helper", "auto_backup_auth_exception_show_tip_time", 0L)) > DateUtils.DAY_IN_MILLIS ||
                                    flag)) {
                        new Handler(Looper.getMainLooper()).post(
                                new TipRunnable(activity, 2));
                        Prefs.putLong("backup_helper",
                                "auto_backup_auth_exception_show_tip_time", System.currentTimeMillis());
                    }
                }
                return;

            case 3:
                int launchState = SplashActivity.launchState;
                SplashActivity splashActivity = (SplashActivity) context;
                Analytics.track("UpdateConfigTimeOut");
                splashActivity.jumpToHome(flag);
                return;
        }
    }
}
