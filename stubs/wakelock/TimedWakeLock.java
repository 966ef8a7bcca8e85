// Stand-in for Play services WakeLock internals; holds nothing.
package wakelock;

public class TimedWakeLock {
    public final Object lock = new Object();
    public String tag;
    public int refCount;

    public boolean isHeld() {
        return false;
    }

    public void releaseOnce() {
    }

    public void releaseAll() {
    }
}
