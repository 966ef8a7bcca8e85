// Stand-in for WorkManager's Worker (AAR): doWork runs when its enqueued request is due; its outcome settles the future r.
package androidx.work;

import android.content.Context;

import app.notedetail.listeners.MultiTaskRunnable;
import work.WorkResult;

public abstract class Worker {
    final Context context;
    /** the result future */
    public final Future r = new Future();

    public Worker(Context context, WorkerParameters params) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public abstract WorkResult doWork();

    /** Runs doWork once (MultiTaskRunnable task 3); a throwable fails the future. */
    public final void startWork() {
        // Runs on the caller's thread, not on a WorkManager background thread.
        new MultiTaskRunnable(this, 3).run();
    }

    /** The settled outcome of one run; nothing reads it back. */
    public static final class Future {
        public boolean complete(Object value) {
            return true;
        }

        public boolean fail(Throwable throwable) {
            return true;
        }
    }
}
