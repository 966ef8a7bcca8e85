package callbacks;

/**
 * Work run off the main thread for an activity. Kind 5 follows the home screen's notification
 * permission answer; nothing in this build acts on that answer.
 */
public final class ActivityCallback implements Runnable {
    public final Object activity;
    public final int kind;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Does nothing for any kind, so running it has no effect beyond the thread it runs on.
     */
    @Override
    public void run() {
    }
}
