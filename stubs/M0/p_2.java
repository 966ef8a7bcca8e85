// Stand-in for WorkManagerImpl (obfuscated M0.p_2, AAR): the process's WorkManager; runs each due request's Worker on the main looper.
package M0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;

public class p_2 {
    private static p_2 instance;

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** unique work name -> its scheduled run */
    final HashMap<String, Runnable> unique = new HashMap<>();

    p_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** getInstance */
    public static synchronized p_2 F(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new p_2(context);
        }
        return instance;
    }

    /** Schedules the worker after the initial delay, and again every interval when the interval is set. */
    void schedule(String name, String workerClassName, long initialDelay, long interval) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                runWorker(workerClassName);
                if (interval > 0) {
                    handler.postDelayed(this, interval);
                }
            }
        };
        unique.put(name, run);
        handler.postDelayed(run, initialDelay);
    }

    void runWorker(String workerClassName) {
        Worker worker;
        try {
            worker = (Worker) Class.forName(workerClassName)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create worker " + workerClassName, e);
        }
        // The returned future is ignored, so a retry result schedules nothing, unlike WorkManager.
        worker.startWork();
    }
}
