// Stand-in for Google Analytics for Firebase internals (session timer); no job reaches it.
package measurement;

public class SessionTimer {
    public SessionTimer expiryTimer;

    public void recordSessionEnd(long elapsedMillis, boolean flag1, boolean flag2) {
    }

    public void cancel() {
    }
}
