package com.dalmelin.active.impl;

import app.messaging.CallbackTask;

import app.notification.NotificationState;

import app.startup2.BillingTask;
import app.startup2.ActiveProcessConfig;

import app.service.connection.ServiceConnectionRouter;
import app.service.connection.ServiceDeathRecipient;

import app.service.ActiveServiceStub;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;


/**
 * Bound service whose interface is ActiveServiceStub. It can also run in the foreground with the
 * shared notification.
 */
public class ActiveService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * From API 34 a background start of the foreground service is refused, so the active job
     * service is scheduled instead.
     */
    public static void startFallback(final Context context) {
        try {
            final android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                scheduler.schedule(new android.app.job.JobInfo.Builder(1, new android.content.ComponentName(context, com.dalmelin.active.job.ActiveJobService.class))
                        .setOverrideDeadline(0L).build());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    public ServiceConnectionRouter connection;

    public IBinder binder;
    public ServiceDeathRecipient deathRecipient;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long startTime = 0;

    /** {@inheritDoc} */
    @Override
    public final IBinder onBind(final Intent intent) {
        // A new stub is created for each bind request.
        return new ActiveServiceStub(this);
    }

    /** {@inheritDoc} */
    @Override
    public final void onCreate() {
        super.onCreate();
        // inputCount from the shared settings is used as a delay in milliseconds. For example,
        // 3000 means the task runs three seconds after creation.
        final long inputCount = ((ActiveProcessConfig) BillingTask.getInstance().primary).bindDelayTime;
        // Clears anything already queued, so only this delayed task is pending after creation.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new CallbackTask(this, 8), inputCount);
    }

    /** {@inheritDoc} */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases a binding only if one was stored. Unbind failures are ignored, and the field
        // then stays set.
        if (connection != null) {
            try {
                unbindService(connection);
                connection = null;
            } catch (final Exception e) {
            }
        }
        // Both references must be present to unlink. Both are cleared afterwards even if unlinking
        // threw.
        if (binder != null && deathRecipient != null) {
            try {
                binder.unlinkToDeath(deathRecipient, 0);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            binder = null;
            deathRecipient = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /** {@inheritDoc} */
    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        try {
            // Relies on BillingTask's state being a NotificationState. A wrong type, or an id the
            // platform rejects, lands in the catch.
            final NotificationState notificationState = (NotificationState) BillingTask.getInstance().secondary;
            startForeground(notificationState.id, (Notification) notificationState.notification);
        } catch (final Exception e) {
            e.printStackTrace();
            // Fallback when going foreground fails: posts or cancels the same notification
            // directly.
            updateNotification(this);
        }
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed. Recreation runs
        // onCreate again, which re-posts the delayed task.
        return START_STICKY;
    }

    /**
     * Does nothing unless the stored id is positive. With a positive id, a null notification
     * cancels that id; otherwise the notification is posted under it.
     */
    public static void updateNotification(final Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null && ((NotificationState) BillingTask.getInstance().secondary).id > 0) {
            if (((NotificationState) BillingTask.getInstance().secondary).notification != null) {
                notificationManager.notify(((NotificationState) BillingTask.getInstance().secondary).id, (Notification) ((NotificationState) BillingTask.getInstance().secondary).notification);
            } else {
                notificationManager.cancel(((NotificationState) BillingTask.getInstance().secondary).id);
            }
        }
    }

}
