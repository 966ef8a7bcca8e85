// Stand-in for an obfuscated AndroidX Lifecycle runnable (w_2, AAR): a Runnable that runs the action it wraps.
package androidx.lifecycle;

public class w_2 implements Runnable {
    final Runnable action;

    public w_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
