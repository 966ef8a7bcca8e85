/*
 * The class holds screen-state receiver registration in its first form and database-open
 * parameters in its second, reusing the same fields for both. In the first form, register hooks a
 * ScreenReceiver to screen-on, screen-off and user-present broadcasts once. After that, unregister
 * either drops a receiver from the weak map or unregisters it from the context, depending on a
 * flag read during registration.
 */
package data.sqlite;

import S3.t_2;

import app.messaging.ReceiverCompat;
import app.messaging.ScreenReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import checks.ArgumentChecksKt;

import com.google.android.gms.internal.ads.zzbdc;

import framework.OpenHelperCallback;

import java.util.WeakHashMap;

public final class ScreenReceiverRegistry {
    public Context context;
    public boolean registered;
    public final Object receiver;
    public final Object receivers;
    public boolean unregisterWithMap;

    public ScreenReceiverRegistry() {
        this.registered = false;
        this.receivers = new WeakHashMap();
        this.receiver = new ScreenReceiver(this, 4);
    }

    /**
     * Synchronized and guarded by registered, so repeated calls register only once. The
     * application context is used when available, falling back to the given context when it is
     * null.
     */
    public final synchronized void register(Context context) {
        if (this.registered) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        if (applicationContext == null) {
            this.context = context;
        }
        zzbdc.zza(this.context);
        // unregisterWithMap is set here from the zzec flag, so it decides unregister's behaviour
        // only after register has run.
        this.unregisterWithMap = (Boolean) t_2.d.c.zzb(zzbdc.zzec);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // When the zzll flag is off or the device is below API 33, the context registers directly;
        // otherwise ReceiverCompat does the registration.
        if (!((Boolean) t_2.d.c.zzb(zzbdc.zzll)).booleanValue() || Build.VERSION.SDK_INT < 33) {
            this.context.registerReceiver((ScreenReceiver) this.receiver, intentFilter);
        } else {
            ReceiverCompat.registerReceiver(this.context, (ScreenReceiver) this.receiver, intentFilter);
        }
        this.registered = true;
    }

    public final synchronized void unregister(Context context, BroadcastReceiver receiver) {
        if (this.unregisterWithMap) {
            ((WeakHashMap) this.receivers).remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }

    // This form keeps a database name and its open callback in the shared fields.
    public ScreenReceiverRegistry(Context context, String name, OpenHelperCallback callback, boolean registered, boolean unregisterWithMap) {
        // Only the callback is checked against null; the name is not checked.
        ArgumentChecksKt.checkNotNull(callback, "callback");
        this.context = context;
        this.receiver = name;
        this.receivers = callback;
        this.registered = registered;
        this.unregisterWithMap = unregisterWithMap;
    }
}
