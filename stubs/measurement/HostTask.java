// Stand-in for Google Analytics for Firebase internals (host task); no job reaches it.
package measurement;

public class HostTask implements Runnable {
    public final int kind;
    public Object target;

    public HostTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
