/*
 * Reacts to a dialog closing on the note-detail screen, using the action code fixed at
 * construction. The owner is cast to the type that code expects, so a mismatched pairing throws
 * ClassCastException. The reminder flow chains through here: action 0 either moves on to the
 * exact-alarm check or shows a notification-permission prompt. That prompt's own dismissal (action
 * 1) removes the reminder unless DialogClickListener set the pending flag first. Action 2 offers a
 * one-time default-font-style prompt, and action 3 mirrors action 1 for the alarm permission.
 */
package app.notedetail.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.Analytics;
import dialog.ActionDialog;
import permission.NotificationChecker;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object owner;

    public DialogDismissListener(Object obj, int action) {
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0: {
                NoteDetailActivity activity = (NoteDetailActivity) this.owner;
                activity.getClass();
                // When notifications are already enabled, no prompt is needed and the flow goes
                // straight to the exact-alarm permission check.
                if (new NotificationChecker(NotepadApplication.instance).areNotificationsEnabled()) {
                    activity.checkExactAlarmPermission();
                    return;
                }

                Analytics.logEvent("ReminderNPShow");
                ActionDialog alertDialog = new ActionDialog(activity);
                View json = activity.getLayoutInflater().inflate(R.layout.dialog_alert, (ViewGroup) null);
                ((TextView) json.findViewById(R.id.dialog_secure_reset_question_title1)).setText(R.string.notification_permission_desc);
                TextView textView3 = (TextView) json.findViewById(R.id.dialog_submit_secure);
                textView3.setText(R.string.allow);
                // The cancel button is hidden, so the prompt can only be accepted or dismissed.
                // Dismissal is handled by case 1 below.
                json.findViewById(R.id.dialog_clip_cancel).setVisibility(View.GONE);
                textView3.setOnClickListener(new DialogClickListener(activity, alertDialog, 0));
                alertDialog.setOnDismissListener(new DialogDismissListener(activity, 1));
                alertDialog.setContentView(json);
                alertDialog.show();
                return;
            }
            case 1: {
                NoteDetailActivity activity = (NoteDetailActivity) this.owner;
                // The flag is false when the dialog closed without the Allow button being pressed.
                // In that case the reminder cannot fire, so it is cleared and the user is told.
                if (!activity.notificationPermissionPending) {
                    activity.currentNote.reminderTime = null;
                    activity.currentNote.repeatType = "";
                    activity.reminderView.setVisibility(View.GONE);
                    activity.showToast(R.string.reminder_removed);
                    return;
                }
                return;
            }
            case 2: {
                NoteDetailActivity activity = (NoteDetailActivity) this.owner;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("note_detail", Context.MODE_PRIVATE);
                // The prompt appears only when all three hold: the font style is customized, the
                // prompt has never been shown, and no default style is saved under
                // "set_default_style".
                if (activity.fontStyle.isCustomized() && !sharedPreferences.getBoolean("default_font_style_dialog_showed", false) && TextUtils.isEmpty(activity.getSharedPreferences("font_style", Context.MODE_PRIVATE).getString("set_default_style", ""))) {
                    ActionDialog alertDialog2 = new ActionDialog(activity);
                    View json = activity.getLayoutInflater().inflate(R.layout.dialog_alert, (ViewGroup) null);
                    ((TextView) json.findViewById(R.id.dialog_secure_reset_question_title1)).setText(R.string.default_font_style_desc);
                    TextView textView5 = (TextView) json.findViewById(R.id.dialog_submit_secure);
                    textView5.setText(R.string.set_as_default);
                    TextView textView6 = (TextView) json.findViewById(R.id.dialog_clip_cancel);
                    textView6.setText(R.string.not_now);
                    // "Set as default" opens the font-style settings through DialogClickListener
                    // action 6.
                    textView5.setOnClickListener(new DialogClickListener(activity, alertDialog2, 6));
                    textView6.setOnClickListener(new app.home.handlers.DialogDismissListener(alertDialog2, 8));
                    alertDialog2.setContentView(json);
                    alertDialog2.show();
                    Analytics.logEvent("defaultFontStyleDialogShowed");
                    // The flag is written after show(), so the prompt appears at most once per
                    // install unless the preferences are cleared.
                    sharedPreferences.edit().putBoolean("default_font_style_dialog_showed", true).apply();
                    return;
                }
                return;
            }
            case 3: {
                NoteDetailActivity activity = (NoteDetailActivity) this.owner;
                // This is the alarm-permission counterpart of case 1. The reminder is kept only if
                // the settings screen was opened.
                if (!activity.alarmPermissionPending) {
                    activity.currentNote.reminderTime = null;
                    activity.currentNote.repeatType = "";
                    activity.reminderView.setVisibility(View.GONE);
                    activity.showToast(R.string.reminder_removed);
                    return;
                }
                return;
            }
            default:
                ((app.messaging.NoteDetailSelectionListener) this.owner).onDismissed();
                return;
        }
    }
}
