// Stand-in for Play services Task (renamed): a result or an exception, listeners run when it completes.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Null when incomplete or failed; Task.getResult throws instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * A second completion is ignored; Play services throws DuplicateTaskCompletionException.
     */
    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    /** Completes the task unless it is complete already; answers whether it did. */
    public boolean finish(Object value, Exception e) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    public PendingTask addOnCompleteListener(Executor executor, CompleteListener listener) {
        Runnable r = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }

    public PendingTask continueWith(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        addOnCompleteListener(executor, t -> {
            try {
                next.setResult(continuation.then(t));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public PendingTask continueWithTask(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        addOnCompleteListener(executor, t -> {
            try {
                PendingTask inner = (PendingTask) continuation.then(t);
                inner.addOnCompleteListener(Runnable::run, i -> {
                    if (i.isSuccessful()) {
                        next.setResult(i.getResult());
                    } else {
                        next.setException(i.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
