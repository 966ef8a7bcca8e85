package executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The app's background thread pool for database, file and widget work. */
public final class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    /**
     * Core and maximum are both 4 with an unbounded queue: there are never more than four threads,
     * and extra tasks wait instead of being rejected.
     */
    public final ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * The same pool under a second name.
     */
    public final ThreadPoolExecutor threadPool = pool;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler handler;

    private BackgroundExecutor() {
        // Idle threads end after 30 seconds, so an idle app keeps none.
        pool.allowCoreThreadTimeOut(true);
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    /** Handler on the main looper. */
    public Handler getMainHandler() {
        return mainHandler;
    }

    /** Handler on a background HandlerThread, started on first use. */
    public synchronized Handler getHandler() {
        // Synchronized so concurrent first calls start only one thread; that thread is never quit.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("BackgroundExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void execute(Runnable task) {
        INSTANCE.pool.execute(task);
    }

    public static void post(Runnable task) {
        // Runs on the pool like execute, not on the handler thread.
        INSTANCE.pool.execute(task);
    }
}
