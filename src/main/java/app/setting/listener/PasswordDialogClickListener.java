/*
 * Handles taps on the buttons of the password-options dialog and of the delete-password
 * confirmation it opens, choosing the behaviour from the integer action fixed at construction.
 * Action 0 opens PasswordActivity. Action 1 replaces the current dialog with a confirmation dialog
 * whose submit button is wired to a new instance of this class with action 2. Any other action
 * wipes the stored password, the biometric and lock flags, and the security questions. Every path
 * ends by dismissing the dialog held by this listener.
 */
package app.setting.listener;

import androidx.appcompat.app.AlertController;
import common.Prefs;
import dialog.AlertDialogBuilder;
import util.ViewAnimUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.setting.SettingActivity;

public final class PasswordDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the password screen, 1 shows the confirmation, and
     * any other value runs the wipe.
     */
    public final int action;
    public final SettingActivity activity;
    /**
     * The dialog that owns the tapped button; each branch dismisses it as its last step.
     */
    public final AlertDialogBuilder dialog;

    public PasswordDialogClickListener(SettingActivity settingActivity, AlertDialogBuilder alertDialogBuilder, int action) {
        this.action = action;
        this.activity = settingActivity;
        this.dialog = alertDialogBuilder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AlertDialogBuilder alertDialogBuilder = this.dialog;
        SettingActivity settingActivity = this.activity;
        switch (action) {
            case 0: {
                int flags = SettingActivity.flags;
                Intent intent = new Intent(settingActivity, PasswordActivity.class);
                // The extra is 0 when getPassword returns null and 2 otherwise, both under the key
                // INTENT_EXTRA_STATE.
                if (ViewAnimUtil.getPassword() == null) {
                    intent.putExtra("INTENT_EXTRA_STATE", 0);
                } else {
                    intent.putExtra("INTENT_EXTRA_STATE", 2);
                }
                settingActivity.startActivity(intent);
                alertDialogBuilder.dismiss();
                return;
            }
            case 1: {
                int flags = SettingActivity.flags;
                TypedValue typedValue = new TypedValue();
                // Resolves the theme's alertDialogTheme attribute to a style resource id, so the
                // confirmation dialog uses the activity's dialog theme.
                settingActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.dialog_alert, null);
                ((TextView) inflate.findViewById(R.id.dialog_secure_reset_question_title1)).setText(R.string.delete_password_confirm);
                AlertDialogBuilder confirmDialog = new AlertDialogBuilder(settingActivity, themeResId);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                // The inflated layout is installed directly on the AlertController as the custom
                // content view, with view spacing disabled, before show() builds the window.
                AlertController controller = confirmDialog.mAlert;
                controller.mView = inflate;
                controller.mViewSpacingSpecified = false;
                confirmDialog.show();
                // The listeners are attached after show(); the buttons are found in the inflated
                // view, which is already the dialog's content.
                inflate.findViewById(R.id.dialog_clip_cancel).setOnClickListener(new DialogCancelClickListener(confirmDialog, 1));
                // Confirming reuses this class with action 2, which falls into the default wipe
                // branch below.
                inflate.findViewById(R.id.dialog_submit_secure).setOnClickListener(new PasswordDialogClickListener(settingActivity, confirmDialog, 2));
                // The options dialog is closed, so only the confirmation stays on screen.
                alertDialogBuilder.dismiss();
                return;
            }
            default: {
                int flags = SettingActivity.flags;
                // Clears the encoded password to an empty string and turns off biometric unlock
                // and the password lock in the same step.
                Prefs.putString("password_preferences", "encode_password", "");
                Prefs.putBoolean("password_preferences", "biometric_enable", false);
                ViewAnimUtil.setPasswordLock(false);
                // Both question and answer pairs in the SecureQuestion file are blanked; apply()
                // commits the edit without blocking this thread.
                SharedPreferences.Editor edit = settingActivity.getSharedPreferences("SecureQuestion", Context.MODE_PRIVATE).edit();
                edit.putString("Question1", "");
                edit.putString("Answer1", "");
                edit.putString("Question2", "");
                edit.putString("Answer2", "");
                edit.apply();
                // Runs after the preference writes, so the settings screen is updated only once
                // the password data is gone.
                settingActivity.disablePasswordSection();
                alertDialogBuilder.dismiss();
                return;
            }
        }
    }
}
