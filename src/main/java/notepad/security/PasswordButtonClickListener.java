/*
 * Click handler for PasswordActivity whose action picks the effect. It opens
 * SecureQuestionActivity to verify answers, reopens the password options dialog, or closes the
 * activity, in one case after setting the password flag.
 */
package notepad.security;

import android.content.Intent;
import android.view.View;

import util.ViewAnimUtil;

import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.password.SecureQuestionActivity;

public final class PasswordButtonClickListener implements View.OnClickListener{
    public final int action;
    public final PasswordActivity activity;

    public PasswordButtonClickListener(PasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        PasswordActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int state = PasswordActivity.STATE_NONE;
                Intent intent = new Intent(activity, SecureQuestionActivity.class);
                // SecureQuestionActivity receives extra_function 2, and its result returns to
                // PasswordActivity under request code 10010.
                intent.putExtra("extra_function", 2);
                activity.startActivityForResult(intent, 10010);
                return;
            case 1:
                // The current dialog is dismissed before the options dialog opens, so only one is
                // on screen.
                activity.dialog.dismiss();
                activity.showPasswordOptionsDialog();
                return;
            case 2:
                state = PasswordActivity.STATE_NONE;
                activity.finish();
                return;
            case 3:
                state = PasswordActivity.STATE_NONE;
                // The password flag is set to true before finishing; the other finishing cases
                // leave it unchanged.
                ViewAnimUtil.setPasswordFlag(true);
                activity.finish();
                return;
            default:
                state = PasswordActivity.STATE_NONE;
                activity.finish();
                return;
        }
    }
}
