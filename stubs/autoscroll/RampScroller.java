// Stand-in for AndroidX AutoScrollHelper ClampedScroller internals; no job reaches it.
package autoscroll;

public class RampScroller {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocityY;

    public float getValueAt(long time) {
        return 0.0f;
    }
}
