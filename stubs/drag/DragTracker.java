// Stand-in for AndroidX ViewDragHelper internals; no job reaches it.
package drag;

public class DragTracker {
    public void setDragState(int state) {
    }

    public boolean continueSettling() {
        return false;
    }
}
