/*
 * Dispatches taps on the settings screen according to the integer action given at construction.
 * Some actions build and show a themed dialog for date format, time format, dark mode, password
 * options, theme colour or widget categories. These dialogs hand their controls to
 * SettingCheckedChangeListener, PasswordDialogClickListener, DialogActionListener or
 * DialogCancelClickListener. Most other actions flip a switch on SettingActivity and persist the
 * new state, sometimes posting an EventBus event or logging analytics; a few start activities.
 * Each toggle reads the switch's current state, sets the opposite and stores that same value,
 * which keeps the switch and its preference in step.
 */
package app.setting.listener;

import analytics.Analytics;
import androidx.appcompat.app.AlertController;
import app.colorpicker.ColorPickerDialog;
import common.Prefs;
import executor.BackgroundExecutor;
import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;
import dialog.AlertDialogBuilder;
import events.SettingsChangedEvent;
import events.TitleSettingEvent;
import events.ViewModeEvent;
import app.home.handlers.DialogActionListener;
import app.messaging.UndoControl;
import app.attachments.NamedAttachment;
import app.notedetail.listeners.ActionRunnable;
import notepad.task.TaskRunnable;
import theme.ThemeHelper;
import util.ViewAnimUtil;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 16 are handled explicitly; any other value opens the widget category dialog.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SettingActivity settingActivity = this.activity;
        switch (action) {
            case 0: {
                int flags = SettingActivity.flags;
                TypedValue typedValue = new TypedValue();
                // Resolves alertDialogTheme from the activity theme to a style resource id for the
                // dialog; every dialog branch repeats this lookup.
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.dialog_date_format, null);
                RadioButton slashDayFirstButton = (RadioButton) inflate.findViewById(R.id.choose_day_format_0th);
                // Each button label is two spaces followed by the current time rendered in that
                // button's pattern, so the user sees a sample date rather than the pattern itself.
                String slashDayFirstText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                slashDayFirstButton.setText("  " + slashDayFirstText);
                RadioButton dashYearFirstButton = (RadioButton) inflate.findViewById(R.id.choose_day_format_1st);
                String dashYearFirstText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                dashYearFirstButton.setText("  " + dashYearFirstText);
                RadioButton dashMonthFirstButton = (RadioButton) inflate.findViewById(R.id.choose_day_format_2nd);
                String dashMonthFirstText = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                dashMonthFirstButton.setText("  " + dashMonthFirstText);
                RadioButton slashMonthFirstButton = (RadioButton) inflate.findViewById(R.id.choose_day_format_3rd);
                String slashMonthFirstText = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                slashMonthFirstButton.setText("  " + slashMonthFirstText);
                RadioButton dotYearFirstButton = (RadioButton) inflate.findViewById(R.id.choose_day_format_4th);
                String dotYearFirstText = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                dotYearFirstButton.setText("  " + dotYearFirstText);
                RadioButton dotDayFirstButton = (RadioButton) inflate.findViewById(R.id.choose_day_format_5th);
                String dotDayFirstText = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                dotDayFirstButton.setText("  " + dotDayFirstText);
                // The saved pattern defaults to dd/MM/yyyy. A saved value outside these six leaves
                // every button unchecked.
                String savedFormat = Prefs.getString("note_settings_preferences", "settings_date_format", "dd/MM/yyyy");
                if ("dd/MM/yyyy".equals(savedFormat)) {
                    slashDayFirstButton.setChecked(true);
                } else if ("yyyy-MM-dd".equals(savedFormat)) {
                    dashYearFirstButton.setChecked(true);
                } else if ("MM-dd-yyyy".equals(savedFormat)) {
                    dashMonthFirstButton.setChecked(true);
                } else if ("MM/dd/yyyy".equals(savedFormat)) {
                    slashMonthFirstButton.setChecked(true);
                } else if ("yyyy.MM.dd".equals(savedFormat)) {
                    dotYearFirstButton.setChecked(true);
                } else if ("dd.MM.yyyy".equals(savedFormat)) {
                    dotDayFirstButton.setChecked(true);
                }
                AlertDialogBuilder dialog = new AlertDialogBuilder(settingActivity, themeResId);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                AlertController controller = dialog.mAlert;
                controller.mView = inflate;
                controller.mViewSpacingSpecified = false;
                dialog.show();
                ((RadioGroup) inflate.findViewById(R.id.choose_day_format_rg)).setOnCheckedChangeListener(new SettingCheckedChangeListener(settingActivity, dialog, 0));
                return;
            }
            case 1: {
                int flags = SettingActivity.flags;
                TypedValue typedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.dialog_time_format, null);
                RadioButton twelveHourButton = (RadioButton) inflate.findViewById(R.id.choose_time_format_function12_rb);
                twelveHourButton.setText("  " + settingActivity.getString(R.string.time_format_12));
                RadioButton twentyFourHourButton = (RadioButton) inflate.findViewById(R.id.choose_time_format_function24_rb);
                twentyFourHourButton.setText("  " + settingActivity.getString(R.string.time_format_24));
                // A missing key means 24-hour. Both buttons are set explicitly, so exactly one
                // starts checked.
                if (Prefs.getBoolean("note_settings_preferences", "settings_24_time_format", true)) {
                    twentyFourHourButton.setChecked(true);
                    twelveHourButton.setChecked(false);
                } else {
                    twentyFourHourButton.setChecked(false);
                    twelveHourButton.setChecked(true);
                }
                AlertDialogBuilder dialog = new AlertDialogBuilder(settingActivity, themeResId);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                AlertController controller = dialog.mAlert;
                controller.mView = inflate;
                controller.mViewSpacingSpecified = false;
                dialog.show();
                ((RadioGroup) inflate.findViewById(R.id.choose_time_format_rg)).setOnCheckedChangeListener(new SettingCheckedChangeListener(settingActivity, dialog, 2));
                return;
            }
            case 2: {
                int flags = SettingActivity.flags;
                TypedValue typedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.dialog_dark_mode, null);
                RadioButton dayButton = (RadioButton) inflate.findViewById(R.id.choose_day_night_day_rb);
                dayButton.setText("  " + settingActivity.getString(R.string.dark_mode_day));
                RadioButton nightButton = (RadioButton) inflate.findViewById(R.id.choose_day_night_night_rb);
                nightButton.setText("  " + settingActivity.getString(R.string.dark_mode_night));
                RadioButton followButton = (RadioButton) inflate.findViewById(R.id.choose_day_night_follow_rb);
                followButton.setText("  " + settingActivity.getString(R.string.dark_mode_follow_system));
                // -1 means follow system and is also the default, 1 means day and 2 means night.
                // Any other stored value leaves all three buttons unchecked.
                int darkMode = Prefs.getInt(-1, "note_settings_preferences", "settings_dark_mode");
                if (darkMode != -1) {
                    if (darkMode != 1) {
                        if (darkMode == 2) {
                            nightButton.setChecked(true);
                        }
                    } else {
                        dayButton.setChecked(true);
                    }
                } else {
                    followButton.setChecked(true);
                }
                AlertDialogBuilder dialog = new AlertDialogBuilder(settingActivity, themeResId);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                AlertController controller = dialog.mAlert;
                controller.mView = inflate;
                controller.mViewSpacingSpecified = false;
                dialog.show();
                ((RadioGroup) inflate.findViewById(R.id.choose_day_night_rg)).setOnCheckedChangeListener(new SettingCheckedChangeListener(settingActivity, dialog, 1));
                return;
            }
            case 3:
                // The switch still shows the old state, so its opposite is both set on the switch
                // and written to the theme_file preferences.
                if (settingActivity.backgroundThemeSwitch.isChecked()) {
                    settingActivity.backgroundThemeSwitch.setChecked(false);
                    int[] colors = ThemeHelper.colors;
                    Prefs.putBoolean("theme_file", "background_change_with_theme", false);
                } else {
                    settingActivity.backgroundThemeSwitch.setChecked(true);
                    int[] colors = ThemeHelper.colors;
                    Prefs.putBoolean("theme_file", "background_change_with_theme", true);
                }
                // A TaskRunnable(4) is queued on the activity's main handler to run 375 ms after
                // the toggle, in either direction.
                settingActivity.mainHandler.postDelayed(new TaskRunnable(4), 375L);
                return;
            case 4:
                if (settingActivity.spreadSwitch.isChecked()) {
                    settingActivity.spreadSwitch.setChecked(false);
                    Prefs.putBoolean("Content_Utils", "KEY_IS_SPREAD", false);
                    Analytics.logEvent("FlexibleDisplayClose");
                } else {
                    settingActivity.spreadSwitch.setChecked(true);
                    Prefs.putBoolean("Content_Utils", "KEY_IS_SPREAD", true);
                    Analytics.logEvent("FlexibleDisplayOpen");
                }
                // ViewModeEvent(2) is posted after the spread flag changes, whichever way it went.
                EventBus.getDefault().post(new ViewModeEvent(2));
                return;
            case 5:
                if (settingActivity.inHomeSwitch.isChecked()) {
                    settingActivity.inHomeSwitch.setChecked(false);
                    Prefs.putBoolean("note_settings_preferences", "settings_in_home", false);
                    Analytics.logEvent("SettingInHomeClose");
                } else {
                    settingActivity.inHomeSwitch.setChecked(true);
                    Prefs.putBoolean("note_settings_preferences", "settings_in_home", true);
                    Analytics.logEvent("SettingInHomeOpen");
                }
                // Subscribers are told about the in-home change after the preference is written.
                EventBus.getDefault().post(new SettingsChangedEvent());
                return;
            case 6:
                if (settingActivity.onlyShowTitleSwitch.isChecked()) {
                    settingActivity.onlyShowTitleSwitch.setChecked(false);
                    Prefs.putBoolean("note_settings_preferences", "settings_only_show_title", false);
                    Analytics.logEvent("OnlyTitleClose");
                } else {
                    settingActivity.onlyShowTitleSwitch.setChecked(true);
                    Prefs.putBoolean("note_settings_preferences", "settings_only_show_title", true);
                    Analytics.logEvent("OnlyTitleOpen");
                }
                // TitleSettingEvent follows the write, so subscribers that read
                // settings_only_show_title get the new value.
                EventBus.getDefault().post(new TitleSettingEvent());
                return;
            case 7:
                if (settingActivity.vibrationSwitch.isChecked()) {
                    settingActivity.vibrationSwitch.setChecked(false);
                    Prefs.putBoolean("note_settings_preferences", "settings_notification_vibration", false);
                    return;
                } else {
                    settingActivity.vibrationSwitch.setChecked(true);
                    Prefs.putBoolean("note_settings_preferences", "settings_notification_vibration", true);
                    return;
                }
            case 8:
                if (settingActivity.autoCleanTrashSwitch.isChecked()) {
                    Analytics.logEvent("AutoCleanOpened");
                    settingActivity.autoCleanTrashSwitch.setChecked(false);
                    Prefs.putBoolean("note_settings_preferences", "settings_auto_clean_trash", false);
                    return;
                }
                NotepadApplication.instance.getSharedPreferences("reward_function", 0);
                settingActivity.autoCleanTrashSwitch.setChecked(true);
                // Turning auto-clean on stores true under settings_auto_clean_trash; only the
                // switch and this preference change here.
                Prefs.putBoolean("note_settings_preferences", "settings_auto_clean_trash", true);
                return;
            case 9:
                if (settingActivity.optionSwitch.isChecked()) {
                    settingActivity.optionSwitch.setChecked(false);
                    // The switch is updated here, and the new state is passed to an ActionRunnable
                    // that runs on BackgroundExecutor instead of being stored in this method.
                    BackgroundExecutor.execute(new ActionRunnable(settingActivity, false));
                    return;
                }
                settingActivity.optionSwitch.setChecked(true);
                BackgroundExecutor.execute(new ActionRunnable(settingActivity, true));
                return;
            case 10:
                if (settingActivity.userTipSwitch.isChecked()) {
                    settingActivity.userTipSwitch.setChecked(false);
                    // The user_tip_switch flag is stored in its own User_Tip preferences file.
                    Prefs.putBoolean("User_Tip", "user_tip_switch", false);
                    return;
                } else {
                    settingActivity.userTipSwitch.setChecked(true);
                    Prefs.putBoolean("User_Tip", "user_tip_switch", true);
                    return;
                }
            case 11: {
                int flags = SettingActivity.flags;
                TypedValue typedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                String title = settingActivity.getString(R.string.theme_color);
                int currentColor = ThemeHelper.getCurrentColor(settingActivity);
                int[] colors = ThemeHelper.colors;
                // The listener is handed to the colour picker as its InsetsListener, bound to this
                // activity's toolbar and root container.
                ThemeInsetsListener themeInsetsListener = new ThemeInsetsListener(settingActivity);
                // A null or empty ThemeHelper.colors throws IllegalArgumentException before any
                // dialog is built.
                if (colors == null || colors.length <= 0) {
                    throw new IllegalArgumentException("colors is NULL");
                }
                ColorPickerDialog themeDialog = new ColorPickerDialog(settingActivity, themeResId, title, themeInsetsListener, colors, currentColor);
                themeDialog.setCancelable(true);
                themeDialog.setCanceledOnTouchOutside(true);
                themeDialog.show();
                Analytics.logEvent("ThemeDialogShow");
                return;
            }
            case 12: {
                int flags = SettingActivity.flags;
                // With no stored password the options dialog is skipped and PasswordActivity opens
                // directly.
                if (ViewAnimUtil.getPassword() == null) {
                    Intent intent = new Intent(settingActivity, PasswordActivity.class);
                    if (ViewAnimUtil.getPassword() == null) {
                        intent.putExtra("INTENT_EXTRA_STATE", 0);
                    } else {
                        intent.putExtra("INTENT_EXTRA_STATE", 2);
                    }
                    settingActivity.startActivity(intent);
                    return;
                }
                TypedValue typedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                // This options dialog is reached only when a password exists.
                View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.dialog_password_options, null);
                AlertDialogBuilder dialog = new AlertDialogBuilder(settingActivity, themeResId);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (inflate != null) {
                    AlertController controller = dialog.mAlert;
                    controller.mView = inflate;
                    controller.mViewSpacingSpecified = false;
                }
                dialog.show();
                // The reset button gets action 0, which opens PasswordActivity. The cancel_btn id
                // gets action 1, which shows the delete-password confirmation.
                inflate.findViewById(R.id.dialog_select_password_reset_btn).setOnClickListener(new PasswordDialogClickListener(settingActivity, dialog, 0));
                inflate.findViewById(R.id.dialog_select_password_cancel_btn).setOnClickListener(new PasswordDialogClickListener(settingActivity, dialog, 1));
                return;
            }
            case 13:
                if (settingActivity.passwordAccessSwitch.isChecked()) {
                    settingActivity.passwordAccessSwitch.setChecked(false);
                    // Only the lock flag held through ViewAnimUtil changes; the stored password is
                    // left as it is.
                    ViewAnimUtil.setPasswordLock(false);
                    return;
                } else {
                    settingActivity.passwordAccessSwitch.setChecked(true);
                    ViewAnimUtil.setPasswordLock(true);
                    return;
                }
            case 14:
                if (settingActivity.biometricSwitch.isChecked()) {
                    settingActivity.biometricSwitch.setChecked(false);
                    // Only the biometric_enable flag in password_preferences is written.
                    Prefs.putBoolean("password_preferences", "biometric_enable", false);
                    return;
                } else {
                    settingActivity.biometricSwitch.setChecked(true);
                    Prefs.putBoolean("password_preferences", "biometric_enable", true);
                    return;
                }
            case 15: {
                int flags = SettingActivity.flags;
                settingActivity.startActivity(new Intent(settingActivity, AboutActivity.class));
                return;
            }
            case 16: {
                int flags = SettingActivity.flags;
                // Opens the subscriptions web address with ACTION_VIEW. If no app can handle it,
                // startActivity throws ActivityNotFoundException, which is caught and reported
                // with an action_failed toast.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                try {
                    settingActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(settingActivity.getApplicationContext(), R.string.action_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                int flags = SettingActivity.flags;
                // The saved value is either -1, meaning all categories, or category ids joined by
                // '&'. For example, "3&7" parses to [3, 7], and an empty string selects nothing. A
                // non-numeric piece makes Long.parseLong throw NumberFormatException.
                String savedCategories = Prefs.getString("note_settings_preferences", "settings_widget_category", "-1");
                ArrayList selectedIds = new ArrayList();
                boolean allSelected = savedCategories.equals("-1");
                if (!allSelected) {
                    if (!TextUtils.isEmpty(savedCategories)) {
                        for (String idText : savedCategories.split("&")) {
                            selectedIds.add(Long.valueOf(Long.parseLong(idText)));
                        }
                    }
                    allSelected = false;
                }
                ArrayList items = new ArrayList();
                int databaseFlags = NotesDatabase.DEFAULT_MODE;
                // Each category becomes a SelectableItem. It is marked selected when all
                // categories are selected or when its id appears in the parsed list; the scan
                // stops at the first match.
                for (NamedAttachment namedAttachment : (ArrayList<NamedAttachment>) DatabaseHolder.instance.getCategories()) {
                    SelectableItem selectableItem = new SelectableItem();
                    selectableItem.category = namedAttachment;
                    if (!allSelected) {
                        Iterator iterator = selectedIds.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (((Long) iterator.next()).longValue() == namedAttachment.id.longValue()) {
                                selectableItem.selected = true;
                                break;
                            }
                        }
                    } else {
                        selectableItem.selected = true;
                    }
                    items.add(selectableItem);
                }
                // A synthetic "all categories" entry with id -1, matching the saved sentinel, is
                // inserted at index 0. It is selected only when the saved value was -1.
                SelectableItem allItem = new SelectableItem();
                allItem.category = new NamedAttachment(Long.valueOf(-1L), settingActivity.getString(R.string.all_categories), settingActivity.getString(R.string.all_categories), 0);
                allItem.selected = allSelected;
                items.add(0, allItem);
                TypedValue typedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                View inflate = settingActivity.getLayoutInflater().inflate(R.layout.dialog_widget_category, null);
                ListView listView = (ListView) inflate.findViewById(R.id.listView);
                ItemAdapter itemAdapter = new ItemAdapter();
                itemAdapter.items = items;
                // The adapter inflates its rows with the system layout inflater service.
                itemAdapter.inflater = (LayoutInflater) settingActivity.getSystemService("layout_inflater");
                listView.setAdapter(itemAdapter);
                // The same items list object is shared by the adapter, this UndoControl callback
                // and the save listener, so selection changes made through any of them are visible
                // to the others.
                UndoControl undoControl = new UndoControl(13, items, itemAdapter);
                itemAdapter.callback = undoControl;
                AlertDialogBuilder dialog = new AlertDialogBuilder(settingActivity, themeResId);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                AlertController controller = dialog.mAlert;
                controller.mView = inflate;
                controller.mViewSpacingSpecified = false;
                dialog.show();
                // The save button passes the shared list and the dialog to DialogActionListener
                // with action 5; the cancel button uses DialogCancelClickListener with action 0.
                inflate.findViewById(R.id.dialog_clip_widget_category_select_save_day_night).setOnClickListener(new DialogActionListener(settingActivity, items, dialog, 5));
                inflate.findViewById(R.id.dialog_clip_cancel).setOnClickListener(new DialogCancelClickListener(dialog, 0));
                return;
            }
        }
    }
}
