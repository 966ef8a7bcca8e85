/*
 * Handles clicks for many unrelated screens through one listener. The int target picks a switch
 * branch, and the two Object fields are cast to whatever that branch expects, so each target must
 * be paired with an owner and payload of matching types or the cast throws ClassCastException.
 * Branches cover the home grid/list toggle, category saving, a note's date, reminder and repeat
 * pickers, opening a note, password and security-question dialogs, the rating stars, consent and
 * editor-style settings, and dialog buttons that dismiss and forward to a callback.
 */
package app.home.handlers;

import analytics.Analytics;

import app.ad.splash.ProductRequest;
import app.messaging.ConsentManager;
import app.messaging.PurchaseHistoryTask;
import app.notedetail.listeners.ClickHandler;
import app.notedetail.listeners.DialogActionClickListener;
import app.notedetail.listeners.DialogCloseListener;
import app.notedetail.listeners.DialogDismissListener;
import app.setting.listener.ListSelectListener;
import app.setting.listener.OptionClickListener;
import app.setting.listener.ResetListener;
import app.ui.CategorySaveTask;

import alert.DialogParams;

import common.Prefs;
import org.greenrobot.eventbus.EventBus;
import tasks.SyncTask;

import consent.ConsentFormErrorListener;

import dialog.ActionDialog;
import dialog.AlertDialogBuilder;

import ui.style.ColorListAdapter;
import ui.style.EditorSettings;

import events.ViewModeEvent;

import executor.BackgroundExecutor;

import notepad.security.PasswordRunnable;
import notepad.security.SecurityLockHolder;

import notelist.NoteListFragment;

import progress.Progress;
import progress.ProgressImpl;

import rating.HeaderAnimRunnable;
import rating.HeaderAnimTarget;

import text.StringJoinKt;

import fontsettings.EditorSettingsLoader;


import vector.VectorIcon;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.backup.BackupErrorHandler;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.password.SecureQuestionActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.material.timepicker.l_2;

import java.util.Calendar;
import java.util.TimeZone;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Second object a branch works on, such as a view to update, a callback, a dialog or a picked
     * value; its type depends on target.
     */
    public final Object payload;
    /**
     * Branch selector for onClick: values 0 to 13 have their own branches, and anything else opens
     * the upgrade screen.
     */
    public final int target;
    /**
     * Primary object a branch acts on, usually the activity, adapter, dialog or rating view that
     * created this listener.
     */
    public final Object targett;

    public HomeClickListener(int i, Object target, Object payload) {
        this.target = i;
        this.targett = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object payload = this.payload;
        Object owner = this.targett;
        switch (this.target) {
            case 0: {
                Intent launchIntent = HomeActivity.launchIntent;
                HomeActivity homeActivity = (HomeActivity) owner;
                // Flips the stored grid flag, which defaults to true when absent. For example, the
                // first click with no stored value writes false, so the re-read below yields false
                // and the grid icon is shown.
                Prefs.putBoolean("Content_Utils", "KEY_IS_GRID", !Prefs.getBoolean("Content_Utils", "KEY_IS_GRID", true));
                boolean isGrid = Prefs.getBoolean("Content_Utils", "KEY_IS_GRID", true);
                ImageView imageView = (ImageView) payload;
                // The icon shows the mode the next click switches to: the list icon while in grid
                // mode, and the grid icon while in list mode.
                if (isGrid) {
                    imageView.setImageDrawable(homeActivity.getDrawable(R.drawable.ic_list));
                } else {
                    imageView.setImageDrawable(homeActivity.getDrawable(R.drawable.ic_grid));
                }
                // Posted after the preference write, so any subscriber that reads KEY_IS_GRID sees
                // the new mode.
                EventBus.getDefault().post(new ViewModeEvent(1));
                return;
            }
            case 1: {
                int defaultValue = EditCategoryActivity.DEFAULT_VALUE;
                EditCategoryActivity editCategoryActivity = (EditCategoryActivity) owner;
                ((ActionDialog) payload).dismiss();
                // The dialog is dismissed first, and the save is then queued on BackgroundExecutor
                // instead of running in the click.
                BackgroundExecutor.execute(new CategorySaveTask(editCategoryActivity, 1));
                return;
            }
            case 2: {
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) owner;
                TextView textView = (TextView) payload;
                long noteTime = noteDetailActivity.currentNote.createdTime;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(noteTime);
                // The local year, month and day (Calendar fields 1, 2 and 5) are copied onto a UTC
                // calendar so the picker, fed UTC milliseconds, opens on the local creation day.
                // For example, a note made at 00:30 on the 5th in UTC+2 is 22:30 on the 4th in
                // UTC, and the copy restores the 5th. The time of day stays at the current UTC
                // time.
                Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                utcCalendar.set(1, calendar.get(1));
                utcCalendar.set(2, calendar.get(2));
                utcCalendar.set(5, calendar.get(5));
                // The picker result goes to PurchaseHistoryTask code 1, which is given the local
                // calendar and the TextView that shows the date.
                noteDetailActivity.showDatePicker(utcCalendar.getTimeInMillis(), new PurchaseHistoryTask(noteDetailActivity, calendar, textView, 1), true);
                return;
            }
            case 3: {
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) owner;
                Long pickedDate = (Long) payload;
                Intent savedIntent = NoteDetailActivity.savedIntent;
                noteDetailActivity.getClass();
                // The picked date arrives as UTC milliseconds, and only its year, month and day
                // are carried into a local-zone calendar, so the reminder falls on the same
                // calendar day in local time.
                Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                utcCalendar.setTimeInMillis(pickedDate.longValue());
                Calendar reminderCalendar = Calendar.getInstance();
                reminderCalendar.set(1, utcCalendar.get(1));
                reminderCalendar.set(2, utcCalendar.get(2));
                reminderCalendar.set(5, utcCalendar.get(5));
                l_2 timeModel = noteDetailActivity.timePicker.S0;
                // The hour is reduced modulo 24, so a value of 24 becomes 0. Seconds and
                // milliseconds (fields 13 and 14) are zeroed below, so the stored time is a whole
                // minute.
                int hour = timeModel.q % 24;
                int minute = timeModel.r;
                reminderCalendar.set(11, hour);
                reminderCalendar.set(12, minute);
                reminderCalendar.set(13, 0);
                reminderCalendar.set(14, 0);
                long timeInMillis = reminderCalendar.getTimeInMillis();
                Note note = noteDetailActivity.currentNote;
                // When there is no current note, the click does nothing.
                if (note != null) {
                    String previousReminder = note.reminderTime;
                    // A time already in the past is rejected with a toast, and the note keeps its
                    // previous reminder.
                    if (System.currentTimeMillis() > timeInMillis) {
                        noteDetailActivity.showToast(R.string.end_date_error);
                        return;
                    }
                    Analytics.logEvent("NoteReminderPicked");
                    // The reminder is stored as the decimal string of the epoch milliseconds
                    // computed above.
                    noteDetailActivity.currentNote.reminderTime = String.valueOf(timeInMillis);
                    // The reminder row is updated only while the activity is not finishing; the
                    // repeat dialog below also requires that it is not destroyed.
                    if (!noteDetailActivity.isFinishing()) {
                        noteDetailActivity.reminderView.setVisibility(View.VISIBLE);
                        String formatReminderTime = noteDetailActivity.formatReminderTime();
                        noteDetailActivity.reminderText.setText(formatReminderTime);
                    }
                    if (noteDetailActivity.isFinishing() || noteDetailActivity.isDestroyed()) {
                        return;
                    }
                    TypedValue typedValue = new TypedValue();
                    // Resolves the theme's alertDialogTheme attribute so the repeat dialog uses
                    // the activity's dialog theme.
                    noteDetailActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                    int themeResId = typedValue.resourceId;
                    View dialogView = noteDetailActivity.getLayoutInflater().inflate(R.layout.dlg_more, null);
                    RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.options_rg);
                    ((RadioButton) dialogView.findViewById(R.id.forever)).setText("  " + noteDetailActivity.getString(R.string.forever));
                    ((RadioButton) dialogView.findViewById(R.id.hourly)).setText("  " + noteDetailActivity.getString(R.string.every_hour));
                    ((RadioButton) dialogView.findViewById(R.id.daily)).setText("  " + noteDetailActivity.getString(R.string.daily));
                    ((RadioButton) dialogView.findViewById(R.id.weekly)).setText("  " + noteDetailActivity.getString(R.string.weekly));
                    ((RadioButton) dialogView.findViewById(R.id.monthly)).setText("  " + noteDetailActivity.getString(R.string.monthly));
                    ((RadioButton) dialogView.findViewById(R.id.annually)).setText("  " + noteDetailActivity.getString(R.string.annually));
                    // Maps the repeat type to a radio button: index 1 is hourly, 2 daily, 3
                    // weekly, 4 monthly and 5 annually. Any other value, including 0 or a negative
                    // one, checks forever. For example, an ordinal of 4 gives index 3 and checks
                    // weekly.
                    int repeatIndex = StringJoinKt.ordinalOf(noteDetailActivity.currentNote.repeatType) - 1;
                    if (repeatIndex != 1) {
                        if (repeatIndex != 2) {
                            if (repeatIndex != 3) {
                                if (repeatIndex != 4) {
                                    if (repeatIndex != 5) {
                                        radioGroup.check(R.id.forever);
                                    } else {
                                        radioGroup.check(R.id.annually);
                                    }
                                } else {
                                    radioGroup.check(R.id.monthly);
                                }
                            } else {
                                radioGroup.check(R.id.weekly);
                            }
                        } else {
                            radioGroup.check(R.id.daily);
                        }
                    } else {
                        radioGroup.check(R.id.hourly);
                    }
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(noteDetailActivity, themeResId);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setCanceledOnTouchOutside(true);
                    if (dialogView != null) {
                        DialogParams alertParams = alertDialogBuilder.params;
                        alertParams.customView = dialogView;
                        alertParams.spacingSpecified = false;
                    }
                    alertDialogBuilder.show();
                    // OK hands the radio group and dialog to DialogActionListener code 3,
                    // dismissing the dialog runs DialogDismissListener code 0, and cancel closes
                    // it through DialogCloseListener.
                    dialogView.findViewById(R.id.ok).setOnClickListener(new DialogActionListener(noteDetailActivity, radioGroup, alertDialogBuilder, 3));
                    alertDialogBuilder.setOnDismissListener(new DialogDismissListener(noteDetailActivity, 0));
                    dialogView.findViewById(R.id.cancel).setOnClickListener(new DialogCloseListener(alertDialogBuilder, 0));
                    return;
                }
                return;
            }
            case 4: {
                // Clicks are ignored while the adapter has no SyncTask, because the fragment that
                // starts the detail screen is reached through it.
                SyncTask syncTask = ((AbsNoteListAdapter) owner).adLoader;
                if (syncTask != null) {
                    NoteListFragment fragment = (NoteListFragment) syncTask.fragment;
                    Note note = (Note) payload;
                    Intent intent = new Intent(fragment.activity, NoteDetailActivity.class);
                    // Only id and content are copied into a fresh Note for the intent, so the list
                    // item's other fields are not set on the passed note.
                    Note dragClone = new Note();
                    dragClone.id = note.id;
                    dragClone.setContent(note.getContent());
                    intent.putExtra("extra_note", (Parcelable) dragClone);
                    fragment.activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 5: {
                PasswordActivity passwordActivity = (PasswordActivity) owner;
                AlertDialogBuilder dialog = (AlertDialogBuilder) payload;
                // In state 2 the dialog is dismissed and PasswordRunnable code 2 runs 175 ms later
                // on the activity's handler. In every other state the activity finishes and the
                // shared security lock is reset.
                if (passwordActivity.state == 2) {
                    dialog.dismiss();
                    passwordActivity.handler.postDelayed(new PasswordRunnable(passwordActivity, 2), 175L);
                    return;
                }
                dialog.dismiss();
                passwordActivity.finish();
                SecurityLockHolder.instance.reset();
                return;
            }
            case 6: {
                int passwordState = PasswordActivity.STATE_NONE;
                ((PasswordActivity) owner).startActivityForResult((Intent) payload, 10086);
                return;
            }
            case 7: {
                int defaultFunction = SecureQuestionActivity.DEFAULT_FUNCTION;
                SecureQuestionActivity secureQuestionActivity = (SecureQuestionActivity) owner;
                ((AlertDialogBuilder) payload).dismiss();
                secureQuestionActivity.finish();
                return;
            }
            case 8: {
                VectorIcon starIcon = (VectorIcon) payload;
                HeaderAnimTarget headerAnimTarget = (HeaderAnimTarget) owner;
                // A click gives the full score of 5 and fills all five stars with the payload
                // icon.
                headerAnimTarget.score = 5;
                headerAnimTarget.star1.setImageDrawable(starIcon);
                headerAnimTarget.star2.setImageDrawable(starIcon);
                headerAnimTarget.star3.setImageDrawable(starIcon);
                headerAnimTarget.star4.setImageDrawable(starIcon);
                headerAnimTarget.star5.setImageDrawable(starIcon);
                // A Handler made with no arguments binds to the calling thread's looper, which is
                // the main thread for a click, and runs the header animation 375 ms later.
                new Handler().postDelayed(new HeaderAnimRunnable(headerAnimTarget, 0), 375L);
                return;
            }
            case 9: {
                int settingState = SettingActivity.DEFAULT_STATE;
                SettingActivity settingActivity = (SettingActivity) owner;
                ConsentManager consentRequester = (ConsentManager) payload;
                ConsentFormErrorListener errorListener = new ConsentFormErrorListener(consentRequester);
                // Asks the consent SDK to show its form for this activity; errors go to
                // ConsentFormErrorListener, which wraps the payload ConsentManager.
                zza.zza(settingActivity).zzc().zze(settingActivity, errorListener);
                return;
            }
            case 10: {
                int settingState = SettingActivity.DEFAULT_STATE;
                SettingActivity settingActivity = (SettingActivity) owner;
                // This one EditorSettings instance is shared by every option, color, reset and
                // close listener below, so a change made through one is seen by the others and by
                // the preview.
                EditorSettings editorSettings = EditorSettingsLoader.load(settingActivity);
                View settingView = LayoutInflater.from(settingActivity).inflate(R.layout.dlg_setting, null);
                TextView bodyText = (TextView) settingView.findViewById(R.id.setting_body);
                TextView dateText = (TextView) settingView.findViewById(R.id.setting_date);
                View divider = settingView.findViewById(R.id.view_divider);
                View fontButton1 = settingView.findViewById(R.id.button_font_1);
                View fontButton2 = settingView.findViewById(R.id.button_font_2);
                View fontButton3 = settingView.findViewById(R.id.button_font_3);
                TextView fontButton4 = (TextView) settingView.findViewById(R.id.button_font_4);
                // The three style buttons start selected from bold, italic and underline. Listener
                // codes 0 to 4 cover those three plus the trim and first-letter options, and all
                // share the same preview views.
                fontButton1.setSelected(editorSettings.bold);
                fontButton1.setOnClickListener(new OptionClickListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, 0));
                fontButton2.setSelected(editorSettings.italic);
                fontButton2.setOnClickListener(new OptionClickListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, 1));
                fontButton3.setSelected(editorSettings.underline);
                fontButton3.setOnClickListener(new OptionClickListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, 2));
                settingView.findViewById(R.id.trim_items).setOnClickListener(new OptionClickListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, 3));
                settingView.findViewById(R.id.upper_first_letter).setOnClickListener(new OptionClickListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, 4));
                RecyclerView titleColorList = (RecyclerView) settingView.findViewById(R.id.titleColors);
                titleColorList.setLayoutManager(new LinearLayoutManager(0));
                String[] colors = EditorSettings.COLORS;
                ColorListAdapter titleColorAdapter = new ColorListAdapter(colors);
                // The first list highlights textColor and the second highlights backgroundColor,
                // each through its own ListSelectListener code, 0 or 1.
                titleColorAdapter.setSelectedColor(editorSettings.textColor);
                titleColorAdapter.listener = new ListSelectListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, 0);
                titleColorList.setAdapter(titleColorAdapter);
                RecyclerView textColorList = (RecyclerView) settingView.findViewById(R.id.textColors);
                textColorList.setLayoutManager(new LinearLayoutManager(0));
                // Text colors list the same palette in reverse order.
                String[] reversedColors = new String[15];
                // Requires COLORS to hold at least 15 entries: index 0 takes colors[14] and index
                // 14 takes colors[0].
                for (int index = 0; index < 15; index++) {
                    reversedColors[index] = colors[14 - index];
                }
                ColorListAdapter textColorAdapter = new ColorListAdapter(reversedColors);
                textColorAdapter.setSelectedColor(editorSettings.backgroundColor);
                textColorAdapter.listener = new ListSelectListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, 1);
                textColorList.setAdapter(textColorAdapter);
                // Renders the preview texts and button states once from the loaded settings,
                // before the dialog appears.
                settingActivity.applyFontStyle(editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider);
                TypedValue typedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingActivity, themeResId);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setCanceledOnTouchOutside(true);
                DialogParams alertParams = alertDialogBuilder.params;
                alertParams.customView = settingView;
                alertParams.spacingSpecified = false;
                alertDialogBuilder.show();
                // Shown for this dialog; reset also receives both color adapters along with the
                // shared settings and preview views.
                View resetButton = settingView.findViewById(R.id.reset);
                resetButton.setVisibility(View.VISIBLE);
                resetButton.setOnClickListener(new ResetListener(settingActivity, editorSettings, fontButton1, fontButton2, fontButton3, fontButton4, bodyText, dateText, divider, titleColorAdapter, textColorAdapter));
                // Close receives the dialog, the edited settings and the payload ImageView.
                settingView.findViewById(R.id.close).setOnClickListener(new ClickHandler(settingActivity, alertDialogBuilder, editorSettings, (ImageView) payload));
                return;
            }
            case 11: {
                // This branch and the next both dismiss the owner dialog first and then pass null
                // to the payload callback.
                AlertDialogBuilder dialog = (AlertDialogBuilder) owner;
                dialog.dismiss();
                ((ProductRequest) payload).onResult(null);
                return;
            }
            case 12: {
                AlertDialogBuilder dialog = (AlertDialogBuilder) owner;
                dialog.dismiss();
                ((BackupErrorHandler) payload).handleError(null);
                return;
            }
            case 13: {
                Progress progress = (ProgressImpl) owner;
                DialogActionClickListener dialogActionClickListener = (DialogActionClickListener) payload;
                // The wrapped listener runs first with the same view, and only then is update
                // called on the progress with 1.
                dialogActionClickListener.onClick(v);
                progress.update(1);
                return;
            }
            default: {
                // Reached by any target outside 0 to 13: dismisses the dialog, opens the upgrade
                // flow for the payload activity and logs the click.
                AlertDialogBuilder dialog = (AlertDialogBuilder) owner;
                Activity activity = (Activity) payload;
                dialog.dismiss();
                Analytics.openUpgrade(activity);
                Analytics.logEvent("UpgradeClicked");
                return;
            }
        }
    }

    /**
     * Shortcut for note-list items: it fixes target 4, with the adapter as owner and the note to
     * open as payload.
     */
    public HomeClickListener(AbsNoteListAdapter absNoteListAdapter, Note note, int i) {
        this.target = 4;
        this.targett = absNoteListAdapter;
        this.payload = note;
    }
}
