/*
 * Moves focus to a field of SecureQuestionActivity and opens the soft keyboard for it. Action 0
 * targets the first question field, and any other value targets the first answer field.
 */
package notepad.security;

import util.ViewAnimUtil;

import com.dalmelin.notepad.password.SecureQuestionActivity;

public final class SecureQuestionFocusRunnable implements Runnable{
    public SecureQuestionFocusRunnable(SecureQuestionActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SecureQuestionActivity activity = this.activity;
                activity.question1Edit.requestFocus();
                ViewAnimUtil.showKeyboard(activity.question1Edit);
                return;
            }
            default: {
                // Any action other than 0, not just 1, takes this branch.
                SecureQuestionActivity activity2 = this.activity;
                activity2.answer1Edit.requestFocus();
                ViewAnimUtil.showKeyboard(activity2.answer1Edit);
                return;
            }
        }
    }

    public final int action;
    public final SecureQuestionActivity activity;
}
