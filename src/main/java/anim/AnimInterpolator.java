package anim;

import android.view.animation.Interpolator;

/** Animation curves by kind: 1 decelerates (ease out), any other kind is linear. */
public final class AnimInterpolator implements Interpolator {
    public final int kind;

    public AnimInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        if (kind == 1) {
            // Quadratic ease out: input 0.5 gives 1 - 0.25 = 0.75.
            return 1.0f - (1.0f - input) * (1.0f - input);
        }
        return input;
    }
}
