package I2;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalmelin.notepad.password.PasswordActivity;

/**
 * Animation step. Kind 1 shakes the password dots sideways by the animated value.
 */
public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ViewAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float offset = (Float) animation.getAnimatedValue();
        for (Object dot : ((PasswordActivity) target).dotViews) {
            ((View) dot).setTranslationX(offset);
        }
    }
}
