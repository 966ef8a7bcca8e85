// Stand-in for Firebase datatransport's Uploader (AAR, renamed): analytics transport sends nothing here.
package notepad.task;

import android.content.Context;

import eventstore.EventStore;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

public class TaskScheduler {
    public Context context;
    public EventStore eventStore;
    public SynchronizationGuard guard;
    public RetryHandler retryHandler = new RetryHandler();

    public void upload(TransportContext context, int attempt) {
    }
}
