// Stand-in for a Material motion internal (sliding view); no job reaches it.
package app.motion;

public class SlideView {
    public android.view.View view;

    public void applyOffset(float offset) {
    }
}
