// Stand-in for Material BottomSheetBehavior StateSettlingTracker internals; no job reaches it.
package settle;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
