// Stand-in for WorkManager's Worker (AAR): doWork runs when its enqueued request is due; its result goes to the future r.
package androidx.work;

import android.content.Context;

import work.WorkResult;

public abstract class Worker {
    final Context context;
    final WorkerParameters params;
    /** the result future */
    public final Future r = new Future();

    public Worker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final WorkerParameters getWorkerParameters() {
        return params;
    }

    public abstract WorkResult doWork();

    /** Runs doWork once; a throwable fails the future. */
    public final void startWork() {
        try {
            r.complete(doWork());
        } catch (Throwable th) {
            r.fail(th);
        }
    }

    /** The settled outcome of one run. */
    public static final class Future {
        public volatile Object result;
        public volatile Throwable failure;

        public boolean complete(Object value) {
            result = value;
            return true;
        }

        public boolean fail(Throwable throwable) {
            failure = throwable;
            return true;
        }
    }
}
