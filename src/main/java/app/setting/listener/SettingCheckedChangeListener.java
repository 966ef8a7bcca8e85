/*
 * Reacts to a radio choice in one of three settings dialogs: date format for action 0, dark mode
 * for action 1, and time format for any other action. Each branch saves the choice, updates the
 * matching summary text on SettingActivity and dismisses the dialog. The date and time branches
 * then post a RefreshEvent on the default EventBus. The dark-mode branch posts a ThemeChangedEvent
 * first, passes the mode value to g.l_2.l and logs an analytics event. A checked id that matches
 * no case saves nothing, but the dialog is still dismissed and the event is still posted.
 */
package app.setting.listener;

import analytics.Analytics;
import androidx.appcompat.app.AlertDialog;
import common.Prefs;
import events.RefreshEvent;
import events.ThemeChangedEvent;
import app.prefs.DateFormatHelper;

import android.widget.RadioGroup;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.setting.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class SettingCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The value 0 means the date-format dialog, 1 the dark-mode dialog, and any other value the
     * time-format dialog; SettingClickListener passes 0, 1 and 2 when it wires each dialog's
     * RadioGroup.
     */
    public final int action;
    public final SettingActivity activity;
    public final AlertDialog dialog;

    public SettingCheckedChangeListener(SettingActivity settingActivity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = settingActivity;
        this.dialog = alertDialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int action = this.action;
        AlertDialog dialog = this.dialog;
        SettingActivity settingActivity = this.activity;
        switch (action) {
            case 0: {
                int flags = SettingActivity.flags;
                switch (checkedId) {
                    case R.id.choose_day_format_0th:
                        // Each case saves the pattern through DateFormatHelper and previews the
                        // current time formatted with that same pattern in the default locale.
                        // These six patterns must match the ones SettingClickListener uses to
                        // preselect a button.
                        DateFormatHelper.saveFormat("dd/MM/yyyy");
                        settingActivity.dateFormatText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                        break;
                    case R.id.choose_day_format_1st:
                        DateFormatHelper.saveFormat("yyyy-MM-dd");
                        settingActivity.dateFormatText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                        break;
                    case R.id.choose_day_format_2nd:
                        DateFormatHelper.saveFormat("MM-dd-yyyy");
                        settingActivity.dateFormatText.setText(new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                        break;
                    case R.id.choose_day_format_3rd:
                        DateFormatHelper.saveFormat("MM/dd/yyyy");
                        settingActivity.dateFormatText.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                        break;
                    case R.id.choose_day_format_4th:
                        DateFormatHelper.saveFormat("yyyy.MM.dd");
                        settingActivity.dateFormatText.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                        break;
                    case R.id.choose_day_format_5th:
                        DateFormatHelper.saveFormat("dd.MM.yyyy");
                        settingActivity.dateFormatText.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                        break;
                }
                // The dismiss and the refresh post run even when checkedId matched none of the six
                // buttons.
                dialog.dismiss();
                // Subscribers on the default bus are notified only after the new format has been
                // saved.
                EventBus.getDefault().post(new RefreshEvent());
                return;
            }
            case 1: {
                int flags = SettingActivity.flags;
                // The theme event is posted before the new mode is written, and it is posted even
                // when checkedId matches no case.
                EventBus.getDefault().post(new ThemeChangedEvent());
                switch (checkedId) {
                    case R.id.choose_day_night_day_rb:
                        // Prefs.putInt takes the value first. The stored values are 1 for day, -1
                        // for follow system and 2 for night, and the same value is passed to
                        // g.l_2.l; SettingClickListener reads this key with -1 as its default.
                        Prefs.putInt(1, "note_settings_preferences", "settings_dark_mode");
                        settingActivity.darkModeText.setText(R.string.dark_mode_day);
                        g.l_2.l(1);
                        Analytics.logEvent("DarkModeClose");
                        break;
                    case R.id.choose_day_night_follow_rb:
                        Prefs.putInt(-1, "note_settings_preferences", "settings_dark_mode");
                        settingActivity.darkModeText.setText(R.string.dark_mode_follow_system);
                        g.l_2.l(-1);
                        Analytics.logEvent("DarkModeFollow");
                        break;
                    case R.id.choose_day_night_night_rb:
                        Prefs.putInt(2, "note_settings_preferences", "settings_dark_mode");
                        settingActivity.darkModeText.setText(R.string.dark_mode_night);
                        g.l_2.l(2);
                        Analytics.logEvent("DarkModeOpen");
                        break;
                }
                dialog.dismiss();
                return;
            }
            default: {
                int flags = SettingActivity.flags;
                switch (checkedId) {
                    case R.id.choose_time_format_function12_rb:
                        // false stores 12-hour display; SettingClickListener treats a missing key
                        // as 24-hour.
                        Prefs.putBoolean("note_settings_preferences", "settings_24_time_format", false);
                        settingActivity.timeFormatText.setText(R.string.time_format_12);
                        break;
                    case R.id.choose_time_format_function24_rb:
                        Prefs.putBoolean("note_settings_preferences", "settings_24_time_format", true);
                        settingActivity.timeFormatText.setText(R.string.time_format_24);
                        break;
                }
                dialog.dismiss();
                EventBus.getDefault().post(new RefreshEvent());
                return;
            }
        }
    }
}
