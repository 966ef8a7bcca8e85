/*
 * Handles button taps in several dialogs, with kind selecting one of ten branches (0 to 8 plus
 * default). The fields first, second and third hold whatever each branch casts them to: an
 * activity, a view, a list, a Uri, an intent or a manager, plus the dialog to close. The dialog is
 * usually second, but kinds 8 and default keep it in third. Results leave through EventBus posts,
 * preference writes, activity launches, or tasks handed to an executor.
 */
package app.home.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.backup.BackupErrorHandler;
import com.dalmelin.notepad.backup.BackupManager;
import com.dalmelin.notepad.backup.BackupSuccessCallback;
import com.dalmelin.notepad.backup.DriveTask;
import com.dalmelin.notepad.backup.LocalBackupHelper;
import com.dalmelin.notepad.backup.RestoreSuccessCallback;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.widget.NoteWidget;

import analytics.Analytics;
import app.attachments.NamedAttachment;
import common.Prefs;
import ixberia.TaggedHolder;
import common.AppPrefs;
import executor.BackgroundExecutor;
import app.ad.splash.ProductRequest;
import app.messaging.NoteDetailSelectionListener;
import app.messaging.TaskRunner;
import androidx.appcompat.app.AppCompatDialog;
import dialog.ActionDialog;
import dialog.AlertDialogBuilder;
import app.setting.listener.SelectableItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import events.LanguageChangedEvent;
import events.FilterEvent;

public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Fixes kind 4, the branch that dismisses the dialog and then sets this attachment as the
     * note's category.
     */
    public DialogActionListener(NoteDetailActivity activity, ActionDialog dialog, NamedAttachment attachment) {
        this.kind = 4;
        this.first = activity;
        this.second = dialog;
        this.third = attachment;
    }

    /**
     * Parameters arrive in the order first, third, second. For example, HomeClickHandler passes
     * (activity, languageGroup, localeDialog, 0): the RadioGroup lands in third and the dialog in
     * second, which is what case 0 casts.
     */
    public DialogActionListener(Object first, Object third, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 2: second is the dialog to close, first is the activity that launches the editor,
     * and third is notified afterwards.
     */
    public DialogActionListener(ActionDialog dialog, Activity activity, NoteDetailSelectionListener noteDetailSelectionListener) {
        this.kind = 2;
        this.second = dialog;
        this.first = activity;
        this.third = noteDetailSelectionListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The checked radio id maps to language codes 1 to 6, from Traditional Chinese as
                // 1 to Simplified Chinese as 6. HomeClickHandler case 6 reads the same codes to
                // pre-check the button. If no listed id is checked, the stored language stays as
                // it was, but the event is still posted and the dialog dismissed.
                Context context = (HomeActivity) this.first;
                int checkedRadioButtonId = ((RadioGroup) this.third).getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.lang_traditional_chinese) {
                    AppPrefs.setLanguage(context.getApplicationContext(), 1);
                } else if (checkedRadioButtonId == R.id.lang_japanese) {
                    AppPrefs.setLanguage(context.getApplicationContext(), 2);
                } else if (checkedRadioButtonId == R.id.lang_french) {
                    AppPrefs.setLanguage(context.getApplicationContext(), 3);
                } else if (checkedRadioButtonId == R.id.lang_arabic) {
                    AppPrefs.setLanguage(context.getApplicationContext(), 4);
                } else if (checkedRadioButtonId == R.id.lang_english) {
                    AppPrefs.setLanguage(context.getApplicationContext(), 5);
                } else if (checkedRadioButtonId == R.id.lang_simplified_chinese) {
                    AppPrefs.setLanguage(context.getApplicationContext(), 6);
                }
                EventBus.getDefault().post(new LanguageChangedEvent());
                ((ActionDialog) this.second).dismiss();
                return;
            case 1:
                // Type 5 is the category filter that HomeClickHandler case 1 copies into a new
                // note. The clicked view's tag must be a NamedAttachment, or the cast fails before
                // anything is posted.
                FilterEvent noteEvent = new FilterEvent((Drawable) this.first, 5);
                noteEvent.category = (NamedAttachment) ((View) this.third).getTag();
                EventBus.getDefault().post(noteEvent);
                ((ActionDialog) this.second).dismiss();
                return;
            case 2:
                ((ActionDialog) this.second).dismiss();
                int i = EditCategoryActivity.DEFAULT_VALUE;
                Activity activity = (Activity) this.first;
                activity.startActivityForResult(new Intent(activity, EditCategoryActivity.class), 10086);
                ((NoteDetailSelectionListener) this.third).onHandled();
                return;
            case 3:
                NoteDetailActivity activity2 = (NoteDetailActivity) this.first;
                RadioGroup radioGroup = (RadioGroup) this.third;
                AppCompatDialog repeatDialog = (AlertDialog) this.second;
                activity2.getClass();
                // Any other id, including none checked (-1), falls back to "not_repeat". The
                // reminder label is rebuilt afterwards so it shows the new repeat setting.
                int checkedRadioButtonId2 = radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId2 == R.id.annually) {
                    activity2.currentNote.repeatType = "every_year";
                } else if (checkedRadioButtonId2 == R.id.monthly) {
                    activity2.currentNote.repeatType = "every_month";
                } else if (checkedRadioButtonId2 == R.id.weekly) {
                    activity2.currentNote.repeatType = "every_week";
                } else if (checkedRadioButtonId2 == R.id.daily) {
                    activity2.currentNote.repeatType = "every_day";
                } else if (checkedRadioButtonId2 == R.id.hourly) {
                    activity2.currentNote.repeatType = "every_hour";
                } else {
                    activity2.currentNote.repeatType = "not_repeat";
                }
                String reminderText = activity2.formatReminderTime();
                activity2.reminderText.setText(reminderText);
                repeatDialog.dismiss();
                return;
            case 4:
                NoteDetailActivity activity3 = (NoteDetailActivity) this.first;
                activity3.getClass();
                ((ActionDialog) this.second).dismiss();
                NamedAttachment attachment = (NamedAttachment) this.third;
                activity3.setCategory(attachment);
                return;
            case 5:
                int defaultZero = SettingActivity.DEFAULT_ZERO;
                SettingActivity activity4 = (SettingActivity) this.first;
                ArrayList arrayList = (ArrayList) this.third;
                // Item 0 stands for every category. When it is selected, "-1" is stored and all
                // other selections are ignored. Otherwise the ids of the selected items from index
                // 1 on are joined with "&", so ids 3 and 7 give "3&7". With nothing selected, an
                // empty string is stored. An empty list makes get(0) throw.
                if (((SelectableItem) arrayList.get(0)).selected) {
                    Prefs.putString("note_settings_preferences", "settings_widget_category", "-1");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i2 = 1; i2 < arrayList.size(); i2++) {
                        if (((SelectableItem) arrayList.get(i2)).selected) {
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(((SelectableItem) arrayList.get(i2)).category.id.toString());
                        }
                    }
                    Prefs.putString("note_settings_preferences", "settings_widget_category", sb.toString());
                }
                // Widgets are refreshed only after the new value is written, so they read the
                // updated setting. The settings screen then reloads the value it displays.
                NoteWidget.updateAllWidgets(activity4);
                activity4.loadWidgetCategory();
                ((AlertDialogBuilder) this.second).dismiss();
                return;
            case 6:
                BackupActivity activity5 = (BackupActivity) this.first;
                Uri uri = (Uri) this.third;
                // A null Uri shows only a failure toast and logs an event, and no restore starts.
                if (uri == null) {
                    int noAction = BackupActivity.NO_ACTION;
                    Toast.makeText(activity5.getApplicationContext(), R.string.action_failed, Toast.LENGTH_SHORT).show();
                    Analytics.logEvent("restoreLocalUriIsNull");
                } else if (!activity5.localBackupRunning) {
                    if (activity5.localBackupHelper == null) {
                        activity5.localBackupHelper = new LocalBackupHelper(activity5);
                    }
                    activity5.localBackupRunning = true;
                    activity5.loadingProgress.setVisibility(View.VISIBLE);
                    LocalBackupHelper localBackupHelper = activity5.localBackupHelper;
                    TaggedHolder taggedHolder = new TaggedHolder((Object) activity5, 24);
                    localBackupHelper.getClass();
                    BackgroundExecutor.execute(new TaskRunner(localBackupHelper, uri, taggedHolder, 12));
                }
                ((AlertDialog) this.second).dismiss();
                return;
            case 7:
                Intent intent4 = (Intent) this.first;
                // A null intent skips the launch, but the dialog still closes.
                if (intent4 != null) {
                    ((Activity) this.third).startActivity(intent4);
                }
                ((AlertDialog) this.second).dismiss();
                return;
            case 8:
                BackupManager backupManager = (BackupManager) this.first;
                backupManager.getClass();
                ((AlertDialog) this.third).dismiss();
                R4.r_2 restoreTask = M5.b_2.f(new DriveTask(backupManager, 0), backupManager.executor);
                ProductRequest productRequest = (ProductRequest) this.second;
                RestoreSuccessCallback restoreSuccessCallback = new RestoreSuccessCallback(productRequest);
                restoreTask.e(R4.k.a, restoreSuccessCallback);
                restoreTask.c(new RestoreSuccessCallback(productRequest));
                return;
            default:
                BackupManager backupManager2 = (BackupManager) this.first;
                backupManager2.getClass();
                ((AlertDialog) this.third).dismiss();
                R4.r_2 backupTask = M5.b_2.f(new DriveTask(backupManager2, 1), backupManager2.executor);
                BackupErrorHandler backupErrorHandler = (BackupErrorHandler) this.second;
                BackupSuccessCallback backupSuccessCallback = new BackupSuccessCallback(backupErrorHandler);
                backupTask.e(R4.k.a, backupSuccessCallback);
                backupTask.c(new BackupSuccessCallback(backupErrorHandler));
                return;
        }
    }
}
