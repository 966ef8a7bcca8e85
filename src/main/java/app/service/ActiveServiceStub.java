/*
 * Exposes the wrapped ActiveService over Binder and drives its lifecycle: onTransact decodes
 * incoming transaction codes and dispatches to startService or stopService, which can also be
 * called directly through ActiveServiceInterface. Starting picks a launch path by SDK level, with
 * startFallback as the catch-all. Stopping tears down foreground state, then the service itself,
 * then its notification, in independent steps.
 */
package app.service;

import app.startup2.BillingTask;
import app.startup2.ActiveServiceInterface;

import app.common.ServiceStarter;

import app.notification.NotificationState;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dalmelin.active.impl.ActiveService;

/**
 * Binder stub for the "com.dalmelin.active.IActiveService" interface: transaction 1 starts the service
 * and 2 stops it, both running in the caller's process against the wrapped ActiveService.
 */
public final class ActiveServiceStub extends Binder implements ActiveServiceInterface {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Wrapped service; it also serves as the Context for the start intent, system service lookup
     * and the fallback start.
     */
    public final ActiveService service;

    public ActiveServiceStub(ActiveService activeService) {
        this.service = activeService;
        // Registers this object as the local implementation for the descriptor, so an in-process
        // queryLocalInterface gets it back without marshalling.
        attachInterface(this, "com.dalmelin.active.IActiveService");
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only codes in the call range 1..16777215 carry an interface token to check;
        // enforceInterface throws SecurityException when the token does not match.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.dalmelin.active.IActiveService");
        }
        if (code != IBinder.INTERFACE_TRANSACTION) {
            if (code != 1) {
                if (code != 2) {
                    return super.onTransact(code, data, reply, flags);
                }
                stopService();
                reply.writeNoException();
            } else {
                startService();
                reply.writeNoException();
            }
            return true;
        }
        // INTERFACE_TRANSACTION asks for the descriptor, so the reply holds just that string.
        reply.writeString("com.dalmelin.active.IActiveService");
        return true;
    }

    @Override // app.active.ActiveServiceInterface
    public final void stopService() {
        ActiveService service = this.service;
        // Each teardown step has its own try, so a failure in one still lets the later steps run.
        try {
            service.stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            service.stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            NotificationManager notificationManager = (NotificationManager) service.getSystemService("notification");
            if (notificationManager != null) {
                // Cancels the notification whose id is held by the NotificationState in
                // BillingTask's singleton.
                notificationManager.cancel(((NotificationState) BillingTask.getInstance().secondary).id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.active.ActiveServiceInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // app.active.ActiveServiceInterface
    public final void startService() {
        Context context = this.service;
        try {
            Intent intent = new Intent(context, ActiveService.class);
            // Restricts the explicit intent to this app's own package.
            intent.setPackage(context.getPackageName());
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 34 the service is always started through the fallback path
            if (sdkInt >= 34) {
                ActiveService.startFallback(context);
                return;
            }
            // Example: API 30 goes through ServiceStarter.startForegroundService, while API 23
            // falls through to the plain startService call below.
            if (sdkInt >= 26) {
                ServiceStarter.startForegroundService(context, intent);
                return;
            }
            context.startService(intent);
        } catch (Exception e) {
            // Any launch failure, on any SDK level, is retried through the fallback path.
            e.printStackTrace();
            ActiveService.startFallback(context);
        }
    }
}
