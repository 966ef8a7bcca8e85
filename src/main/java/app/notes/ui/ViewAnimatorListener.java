/*
 * Routes one ValueAnimator's updates to one of five view effects chosen by kind. The effects are a
 * path drawn progressively in a saved-note tip, a sideways shift of a password screen's title and
 * subtitle, scaling of a header view or of a plain View, and an alpha fade. Every kind except 0
 * reads getAnimatedValue as a Float.
 */
package app.notes.ui;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.view.View;

import com.dalmelin.notepad.home.notedetail.view.NoteSavedTipView;
import com.dalmelin.notepad.password.PasswordActivity;

import rating.HeaderAnimTarget;
import fade.FadeTargetHolder;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0 to 3 select the matching case; any other value selects the fade.
     */
    public final int kind;

    /**
     * Must be of the type its kind casts to, or the first update throws ClassCastException.
     */
    public final Object target;

    public ViewAnimatorListener(Object obj, int i) {
        this.kind=i;
        this.target=obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                NoteSavedTipView v0 = (NoteSavedTipView) this.target;
                int i0 = NoteSavedTipView.ZERO;
                v0.getClass();
                float fraction = animation.getAnimatedFraction();
                // The path is fully drawn once 0.6818182 of the animation has passed and stays
                // complete afterwards: fraction 0.5 gives f ≈ 0.733, and any fraction past the
                // threshold gives 1.
                float f = fraction <= 0.6818182f ? fraction / 0.6818182f : 1.0f;
                PathMeasure pathMeasure = v0.pathMeasure;
                // Copies the path from its start up to f of its length into v0.path, beginning
                // with a moveTo, then invalidate requests a redraw.
                pathMeasure.getSegment(0.0f, pathMeasure.getLength() * f, v0.path, true);
                v0.invalidate();
                return;
            case 1:
                PasswordActivity passwordActivity = (PasswordActivity) this.target;
                int i1 = PasswordActivity.STATE_NONE;
                passwordActivity.getClass();
                // Both views get the same offset, so title and subtitle move together.
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                passwordActivity.titleView.setTranslationX(floatValue);
                passwordActivity.subtitleView.setTranslationX(floatValue);
                return;
            case 2:
                HeaderAnimTarget headerAnimTarget = (HeaderAnimTarget) this.target;
                headerAnimTarget.getClass();
                float floatValue2 = ((Float) animation.getAnimatedValue()).floatValue();
                headerAnimTarget.view.setScaleX(floatValue2);
                headerAnimTarget.view.setScaleY(floatValue2);
                return;
            case 3:
                float floatValue3 = ((Float) animation.getAnimatedValue()).floatValue();
                View view = (View) this.target;
                view.setScaleX(floatValue3);
                view.setScaleY(floatValue3);
                return;
            // Catches every kind other than 0 to 3.
            default:
                FadeTargetHolder fadeTargetHolder = (FadeTargetHolder) this.target;
                fadeTargetHolder.getClass();
                fadeTargetHolder.fadeView.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
        }
    }
}
