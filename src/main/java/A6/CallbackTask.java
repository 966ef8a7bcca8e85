package A6;

import android.widget.ImageView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.job.usertip.UserTipWorker;
import com.dalmelin.notepad.password.PasswordActivity;

import K0.TaggedHolder;

/**
 * Posted step of a job. Kind 11: the user-tip work posts its tip. Kind 12: the first PIN entry
 * was kept, so the pad is cleared and the second entry is asked for.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((UserTipWorker) target).postTip();
                return;
            case 12: {
                PasswordActivity activity = (PasswordActivity) ((TaggedHolder) target).target;
                activity.numberView.entered.clear();
                for (Object dot : activity.dotViews) {
                    ((ImageView) dot).setImageDrawable(activity.getDrawable(R.drawable.circle_empty_selector));
                }
                activity.subtitleView.setText(R.string.retry_password);
                return;
            }
            default:
                return;
        }
    }
}
