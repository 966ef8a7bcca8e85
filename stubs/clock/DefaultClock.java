// Stand-in for Play services DefaultClock: the system clock.
package clock;

public class DefaultClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
