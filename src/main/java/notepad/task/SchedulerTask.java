/*
 * Runnable with two jobs, picked by the constructor used. Mode 0 runs one scheduling attempt for a
 * transport context. It first runs a cleanup StoreAction under the guard, then uploads if the
 * active network is connected, or otherwise reschedules through an AttemptTask. A
 * SynchronizationException schedules the next attempt directly, and the callback runs in every
 * case. Mode 1 forwards a product list, a callback and the attempt number to
 * BillingManager.queryProductDetails. The fields are typed Object because what each one holds
 * depends on the mode.
 */
package notepad.task;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.billing.BillingManager;
import app.home.handlers.StoreAction;
import purchase.ProductDetailsCallback;
import eventstore.EventStore;
import eventstore.SQLiteEventStore;
import synchronization.SynchronizationException;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

import java.util.ArrayList;

public final class SchedulerTask implements Runnable
{
    public final int mode;
    public final Object backend;
    public final int attempt;
    public final Object batch;
    public final Object callback;

    public SchedulerTask(TaskScheduler taskscheduler, TransportContext transportContext, int attemptNumber, Runnable runnable1)
    {
        mode = 0;
        backend = taskscheduler;
        batch = transportContext;
        attempt = attemptNumber;
        callback = runnable1;
    }

    public SchedulerTask(int requestAttempt, ArrayList arraylist, BillingManager billingmanager,
                         ProductDetailsCallback productdetailscallback)
    {
        mode = 1;
        attempt = requestAttempt;
        backend = billingmanager;
        batch = arraylist;
        callback = productdetailscallback;
    }

    public final void run()
    {
        switch (mode)
        {
            case 0:
            {
                TransportContext transportContext = (TransportContext)batch;
                int currentAttempt = attempt;
                Runnable runnable = (Runnable)callback;
                TaskScheduler taskscheduler = (TaskScheduler)backend;
                // Both critical sections below cast the guard to SQLiteEventStore, so this path
                // needs that implementation.
                SynchronizationGuard guard = taskscheduler.guard;
                try
                {
                    EventStore eventStore = taskscheduler.eventStore;
                    StoreAction cleanup = new StoreAction(eventStore, 6);
                    ((SQLiteEventStore)guard).runCriticalSection(cleanup);
                    // getActiveNetworkInfo returns null when no network is active, and that case
                    // takes the offline branch.
                    NetworkInfo networkinfo = ((ConnectivityManager)taskscheduler.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isConnected())
                    {
                        taskscheduler.upload(transportContext, currentAttempt);
                    } else
                    {
                        AttemptTask attempttask = new AttemptTask(taskscheduler, transportContext, currentAttempt);
                        ((SQLiteEventStore)guard).runCriticalSection(attempttask);
                    }
                }
                catch (SynchronizationException e)
                {
                    // Failing to run a critical section does not drop the batch: it goes straight
                    // to the retry handler with the next attempt number.
                    RetryHandler retryhandler = taskscheduler.retryHandler;
                    retryhandler.schedule(transportContext, currentAttempt + 1, false);
                } finally {
                    // Runs after an upload, an offline reschedule or a synchronization failure
                    // alike; any other exception still propagates once it has run.
                    runnable.run();
                }
                break;
            }

            default:
            {
                ArrayList arraylist = (ArrayList)batch;
                ProductDetailsCallback productdetailscallback = (ProductDetailsCallback)callback;
                int requestAttempt = attempt;
                ((BillingManager)backend).queryProductDetails(arraylist, productdetailscallback,
                        requestAttempt);
            }
        }

    }
}
