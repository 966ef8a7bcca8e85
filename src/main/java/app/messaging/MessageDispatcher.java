/*
 * Delivers incoming message intents either inline on a single executor or through a shared service
 * binder. processIntent first moves a Base64 raw payload into a byte-array "rawData" extra. It
 * then runs the intent through an IntentCallable, with IntentRetryHandler as the continuation,
 * when the platform is below O, the target SDK is below 26, or the receiver-foreground flag is
 * set; otherwise it calls dispatch directly. dispatch creates one ServiceBinder on first use,
 * under a static lock.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import collection.ClassMap;
import executors.TaskExecutor;
import platform.PlatformVersion;
import tasks.PendingTask;
import taskutil.TaskFactory;

import java.util.concurrent.ExecutorService;

public final class MessageDispatcher {
    /**
     * Created on first dispatch and reused by all later calls; it is read and written only while
     * holding lock.
     */
    public static ServiceBinder helper;
    public static final Object lock = new Object();
    public final Object pending;
    public final Object context;

    /**
     * The two constructors store different types in pending and context, and processIntent casts
     * them to Context and TaskExecutor, so it works only on instances built with this one.
     */
    public MessageDispatcher(Context context) {
        this.context = context;
        this.pending = new TaskExecutor(1);
    }

    public MessageDispatcher(ExecutorService executor) {
        this.pending = new ClassMap();
        this.context = executor;
    }

    public static PendingTask dispatch(Context context, Intent intent, boolean useForeground) {
        ServiceBinder helper2;
        Log.isLoggable("FirebaseMessaging", 3);

        synchronized (lock) {
            if (helper == null) {
                helper = new ServiceBinder(context);
            }
            helper2 = helper;
        }

        // Foreground sends do not wait for a reply and complete at once with -1.
        if (useForeground) {
            if (MessengerHolder.getInstance().isEnabledFor(context)) {
                ForegroundDelivery.deliver(context, helper2, intent);
            } else {
                helper2.send(intent);
            }
            return TaskFactory.forValue(-1);
        }

        // The binder's reply is passed through DispatchAdapter kind 1, whose then() gives -1.
        return helper2.send(intent).continueWith(new TaskExecutor(1), new DispatchAdapter(1));
    }

    public PendingTask processIntent(Intent intent) {
        String rawData64 = intent.getStringExtra("gcm.rawData64");
        // The decoded bytes replace the Base64 extra, which is removed, so running the intent
        // through again does not decode a second time.
        if (rawData64 != null) {
            intent.putExtra("rawData", Base64.decode(rawData64, 0));
            intent.removeExtra("gcm.rawData64");
        }

        Context context = (Context) this.context;
        boolean async = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
        // Intent.FLAG_RECEIVER_FOREGROUND
        boolean hasPeer = (intent.getFlags() & 268435456) != 0;

        if (!async || hasPeer) {
            TaskExecutor pending = (TaskExecutor) this.pending;
            return TaskFactory.callAsync(new IntentCallable(0, context, intent), pending)
                    .continueWithTask(pending, new IntentRetryHandler(context, intent, hasPeer));
        }

        return dispatch(context, intent, hasPeer);
    }
}
