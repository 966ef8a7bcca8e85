// Stand-in for an AndroidX animation interpolator (R8-merged by kind): a smooth ease-in-out curve.
package animation;

public class AnimInterpolator implements android.view.animation.Interpolator {
    public final int kind;

    public AnimInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
