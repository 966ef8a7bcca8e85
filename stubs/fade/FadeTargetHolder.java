// Stand-in for a Material TextInputLayout end-icon delegate internal (fade animation target); no job reaches it.
package fade;

public class FadeTargetHolder {
    public android.view.View fadeView;
    public android.animation.Animator animator;

    public void reset() {
    }
}
