/*
 * Runs intents from a shared event queue one at a time on a single worker thread, and stops the
 * service once no start is left pending. Each onStartCommand records its start id and raises the
 * pending count under the lock, then polls the queue and hands the polled intent to a worker task.
 * Each start is closed by finishIntent, which releases the start intent's wake lock and lowers the
 * count.
 */
package app.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.binding.BinderCallback;
import executors.TaskExecutor;
import app.tasks.CompletionSource;
import tasks.PendingTask;
import app.threads.NamedThreadFactory;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class QueuedIntentService extends Service {
    public final ExecutorService executor;
    public ServiceBinder binder;
    public int lastStartId;
    public final Object lock;
    public int pendingCount;

    public QueuedIntentService() {
        NamedThreadFactory threadFactory = new NamedThreadFactory("Firebase-Messaging-Intent-Handle", 0);
        // One core and one maximum thread, an unbounded queue and core timeout allowed: tasks run
        // strictly in submission order, and the thread exits after 60 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
        this.lock = new Object();
        this.pendingCount = 0;
    }

    public final void finishIntent(Intent intent) {
        if (intent != null) {
            IntentWakeLock.release(intent);
        }
        // At count 0, stopSelfResult(lastStartId) stops the service only if no newer start has
        // arrived. For example, starts 1 and 2 leave the count at 2, and the second finish calls
        // stopSelfResult(2).
        synchronized (this.lock) {
            int remaining = this.pendingCount - 1;
            this.pendingCount = remaining;
            if (remaining == 0) {
                stopSelfResult(this.lastStartId);
            }
        }
    }

    @Override
    public final synchronized IBinder onBind(Intent intent) {
        Log.isLoggable("EnhancedIntentService", 3);
        if (this.binder == null) {
            this.binder = new ServiceBinder(new BinderCallback(this, 1));
        }
        return this.binder;
    }

    public abstract void handleIntent(Intent intent);

    @Override
    public final void onDestroy() {
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this.lock) {
            this.lastStartId = startId;
            this.pendingCount++;
        }
        // The intent that gets handled comes from the event queue, not from the start. An empty
        // queue closes the start at once and returns START_NOT_STICKY (2).
        Intent intent2 = (Intent) ((ArrayDeque) EventQueue.getInstance().intents).poll();
        if (intent2 == null) {
            finishIntent(intent);
            return 2;
        }
        // The queued intent is handled on the worker thread; the start intent finishes once that task completes
        CompletionSource completionSource = new CompletionSource();
        this.executor.execute(new TaskRunner(this, intent2, completionSource, 0));
        PendingTask task = completionSource.task;
        // A worker that has already finished is closed inline rather than through a listener.
        if (task.isComplete()) {
            finishIntent(intent);
            return 2;
        }
        task.addOnCompleteListener(new TaskExecutor(1), new UndoControl(0, this, intent));
        return 3;
    }
}
