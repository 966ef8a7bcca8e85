// Stand-in for AndroidX ListViewAutoScrollHelper internals; no job reaches it.
package autoscroll;

public class ListScrollHelper {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public RampScroller scroller;
    public android.view.View target;
    public android.widget.ListView listView;

    public boolean shouldAnimate() {
        return false;
    }
}
