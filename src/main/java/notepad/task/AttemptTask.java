/*
 * Critical-section task that asks the scheduler's retry handler to schedule the batch again with
 * the attempt number raised by one and the flag false. It returns null.
 */
package notepad.task;

import synchronization.CriticalSection;
import transport.TransportContext;

public final class AttemptTask
    implements CriticalSection
{

    public final int attempt;
    public final TransportContext batch;
    public final TaskScheduler backend;

    public AttemptTask(TaskScheduler taskscheduler, TransportContext transportContext, int attemptNumber)
    {
        backend = taskscheduler;
        batch = transportContext;
        attempt = attemptNumber;
    }

    @Override
    public final Object execute()
    {
        backend.retryHandler.schedule(batch, attempt + 1, false);
        return null;
    }
}
