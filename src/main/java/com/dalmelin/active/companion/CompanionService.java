package com.dalmelin.active.companion;

import app.service.connection.ServiceConnectionRouter;
import app.service.connection.ServiceDeathRecipient;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dalmelin.active.impl.ActiveService;


/**
 * Keeps a binding to ActiveService open for as long as this service lives.
 */
public class CompanionService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    public ServiceConnectionRouter connection;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ServiceDeathRecipient deathRecipient;
    public IBinder binder;
    public long startTime = 0;

    /** {@inheritDoc} */
    @Override
    public final IBinder onBind(final Intent intent) {
        // Returns a fresh plain Binder on each bind. Clients get no callable interface, only the
        // binding itself.
        return new Binder();
    }

    /** {@inheritDoc} */
    @Override
    public final void onCreate() {
        super.onCreate();
        // The binding starts during creation, so it exists before any client's onServiceConnected
        // runs.
        connect();
    }

    /** {@inheritDoc} */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unbinding happens before the death link is dropped, so the connection stops before the
        // binder reference is cleared.
        disconnect();
        if (binder != null && deathRecipient != null) {
            try {
                binder.unlinkToDeath(deathRecipient, 0);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            binder = null;
            deathRecipient = null;
        }
        // A null token clears every pending callback and message on the main-thread handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Safe to call repeatedly. Any previous binding is released before a new one is made, so at
     * most one connection is held.
     */
    public final void connect() {
        // Records when the latest (re)connect attempt began.
        startTime = System.currentTimeMillis();
        disconnect();
        try {
            final Intent serviceIntent = new Intent(this, ActiveService.class);
            serviceIntent.setPackage(getPackageName());
            final ServiceConnectionRouter newConnection = new ServiceConnectionRouter(this, 0);
            // Stored before bindService so that disconnect() can release it even if binding
            // throws.
            connection = newConnection;
            bindService(serviceIntent, newConnection, BIND_AUTO_CREATE);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field only after a successful unbind. A failure leaves it set and swallows the
     * exception.
     */
    public final void disconnect() {
        try {
            if (connection != null) {
                unbindService(connection);
                connection = null;
            }
        } catch (final Exception e) {
            e.getMessage();
        }
    }

}
