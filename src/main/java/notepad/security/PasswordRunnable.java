/*
 * Deferred actions on PasswordActivity chosen by action. One clears the exit-pending flag, one
 * clears the entered digits and empties every dot, and the last restarts new-password entry from
 * its first step.
 */
package notepad.security;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.password.PasswordActivity;

import java.util.ArrayList;

public final class PasswordRunnable implements Runnable {
    public PasswordRunnable(PasswordActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.exitPending = false;
                break;
            case 1:
                PasswordActivity activity = this.activity;
                // Entered digits and dot images are cleared together, so the dots keep matching
                // the digit count.
                activity.numberView.entered.clear();
                ArrayList<ImageView> arrayList = activity.dotViews;
                for (ImageView imageView : arrayList) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.password_dot_empty));
                }
                break;
            default:
                PasswordActivity activity2 = this.activity;
                // Besides clearing the digits, this branch returns state to 0, refreshes the
                // titles for state 0 and drops firstEntry. The previously typed password must
                // therefore be entered again from scratch.
                activity2.state = 0;
                activity2.updateTitles(0);
                activity2.subtitleView.setText(R.string.enter_new_password);
                activity2.firstEntry.clear();
                activity2.numberView.entered.clear();
                ArrayList<ImageView> arrayList2 = activity2.dotViews;
                for (ImageView imageView2 : arrayList2) {
                    imageView2.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.password_dot_empty));
                }
                break;
        }
    }

    public final int action;

    public final PasswordActivity activity;
}
