/*
 * Bind callbacks write the new binder into fields of the target object, so the target must stay
 * reachable for the connection's life. For kinds 0, 2 and 3 each connect first detaches the old
 * death recipient from the old binder, then stores and links a fresh one; this keeps at most one
 * recipient attached per owner across reconnects. Kind 1 and kind 3 also read the shared
 * BillingTask singleton: its secondary value decides whether the service is started or stopped,
 * and its primary value gates companion binding. The messenger kind moves queued messages out of
 * the holder's deque and flushes them asynchronously in a coroutine.
 */
package app.service.connection;

import app.messaging.MessengerHolder;

import app.service.ActiveServiceStub;

import app.notification.NotificationState;

import app.active.RemoteServiceProxy;
import app.startup2.ActiveServiceInterface;
import app.startup2.BillingTask;
import app.startup2.ActiveProcessConfig;

import app.coroutines.CoroutineUtils;

import app.messaging.flush.MessageFlushTask;

import android.app.Notification;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.RemoteException;

import com.dalmelin.active.companion.CompanionService;
import com.dalmelin.active.impl.ActiveProvider;
import com.dalmelin.active.impl.ActiveService;
import com.dalmelin.active.start.ActiveStartProvider;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import app.coroutines.context.CoroutineScopeProvider;

/**
 * Service connection whose behaviour depends on {@code kind}: kinds 0, 2 and 3 watch the bound
 * binder with a {@link ServiceDeathRecipient}, kind 1 wraps it as an {@link
 * ActiveServiceInterface}, and any other kind hands a {@link Messenger} to a {@link
 * MessengerHolder} and flushes its queued messages.
 */
public final class ServiceConnectionRouter implements ServiceConnection {
  /**
   * Selects both the branch and the cast of target: 0 CompanionService, 1 ActiveProvider, 2
   * ActiveService, 3 ActiveStartProvider, anything else MessengerHolder; a mismatched pair throws
   * ClassCastException on the first callback.
   */
  public final int kind;

  /**
   * Owner whose public fields the callbacks overwrite; it is shared state, not a copy.
   */
  public final Object target;

  public ServiceConnectionRouter(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  private void onCompanionDisconnected(ComponentName name) {}

  private void onProviderDisconnected(ComponentName name) {}

  private void onActiveServiceDisconnected(ComponentName name) {}

  private void onStartProviderDisconnected(ComponentName name) {}

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          int i = CompanionService.DEFAULT_FLAGS;
          CompanionService companionService = (CompanionService) target;

          // Detach the previous link before storing the new one; unlink errors are printed and
          // ignored. If a binder is stored but no recipient is, both fields are left as they are
          // until overwritten below.
          IBinder iBinder2 = companionService.binder;
          if (iBinder2 != null) {
            ServiceDeathRecipient serviceDeathRecipient = companionService.deathRecipient;
            if (serviceDeathRecipient != null) {
              try {
                iBinder2.unlinkToDeath(serviceDeathRecipient, 0);
              } catch (Exception e) {
                e.printStackTrace();
              }
              companionService.binder = null;
              companionService.deathRecipient = null;
            }
          }
          // The recipient is stored before linkToDeath, so if linking fails because the binder is
          // already dead, a recipient that was never linked remains; the next reconnect's unlink
          // then throws, which the catch above absorbs.
          if (service != null) {
            companionService.binder = service;
            try {
              ServiceDeathRecipient sdr = new ServiceDeathRecipient(companionService, 0);
              companionService.deathRecipient = sdr;
              service.linkToDeath(sdr, 0);
            } catch (RemoteException e) {
              e.printStackTrace();
              e.getMessage();
            }
          }
          return;
        }
      case 1:
        {
          int defaultFlags = ActiveServiceStub.DEFAULT_FLAGS;
          ActiveServiceInterface stub;
          if (service == null) {
            stub = null;
          } else {
            // A binder from the same process returns its local object for this descriptor;
            // otherwise, or if that object is not an ActiveServiceInterface, the binder is wrapped
            // in a RemoteServiceProxy that talks to it across processes.
            IInterface queryLocalInterface = service.queryLocalInterface("com.dalmelin.active.IActiveService");

            if (queryLocalInterface == null || !(queryLocalInterface instanceof ActiveServiceInterface)) {
              RemoteServiceProxy remoteServiceProxy = new RemoteServiceProxy();
              remoteServiceProxy.remote = service;
              stub = remoteServiceProxy;
            } else {
              stub = (ActiveServiceInterface) queryLocalInterface;
            }
          }
          ActiveProvider activeProvider = (ActiveProvider) target;
          activeProvider.activeService = stub;

          // Starts the service only while the shared notification state has a positive count and a
          // notification object; for example, count 0 sends stopService instead and clears the
          // field.
          NotificationState notif = (NotificationState) BillingTask.getInstance().secondary;
          if (notif.count > 0 && ((Notification) notif.notification) != null) {
            try {
              activeProvider.activeService.startService();
            } catch (RemoteException e2) {
              e2.printStackTrace();
            }

          } else {
            ActiveServiceInterface iActiveService = activeProvider.activeService;
            if (iActiveService != null) {
              try {
                iActiveService.stopService();
              } catch (RemoteException e3) {
                e3.printStackTrace();
              }
              // Cleared after stopping so the provider no longer holds a stopped service.
              activeProvider.activeService = null;
            }
          }
          return;
        }
      case 2:
        {
          int i2 = ActiveService.DEFAULT_FLAGS;
          ActiveService activeService = (ActiveService) target;
          // Same detach-then-link sequence as kind 0, with a recipient created for kind 1.
          IBinder iBinder3 = activeService.binder;
          if (iBinder3 != null) {
            ServiceDeathRecipient serviceDeathRecipient2 = activeService.deathRecipient;
            if (serviceDeathRecipient2 != null) {
              try {
                iBinder3.unlinkToDeath(serviceDeathRecipient2, 0);
              } catch (Exception e4) {
                e4.printStackTrace();
              }
              activeService.binder = null;
              activeService.deathRecipient = null;
            }
          }
          if (service != null) {
            activeService.binder = service;
            try {
              ServiceDeathRecipient sdr = new ServiceDeathRecipient(activeService, 1);
              activeService.deathRecipient = sdr;
              service.linkToDeath(sdr, 0);
            } catch (RemoteException e5) {
              e5.printStackTrace();
              e5.getMessage();
            }
          }
          return;
        }
      case 3:
        {
          // When the shared config has bindCompanion off, this connect is ignored completely,
          // including the old link and the new binder.
          ActiveProcessConfig serviceSettings = (ActiveProcessConfig) BillingTask.getInstance().primary;

          if (!serviceSettings.bindCompanion) {
            return;
          }

          ActiveStartProvider activeStartProvider = (ActiveStartProvider) target;
          IBinder iBinder4 = activeStartProvider.binder;
          if (iBinder4 != null) {
            ServiceDeathRecipient serviceDeathRecipient3 = activeStartProvider.deathRecipient;
            if (serviceDeathRecipient3 != null) {
              try {
                iBinder4.unlinkToDeath(serviceDeathRecipient3, 0);
              } catch (Exception e6) {
                e6.printStackTrace();
              }
              activeStartProvider.binder = null;
              activeStartProvider.deathRecipient = null;
            }
          }

          if (service != null) {
            activeStartProvider.binder = service;
            try {
              // The recipient gets kind 2, which makes ServiceDeathRecipient treat its owner as an
              // ActiveStartProvider.
              ServiceDeathRecipient sdr = new ServiceDeathRecipient(activeStartProvider, 2);
              activeStartProvider.deathRecipient = sdr;
              service.linkToDeath(sdr, 0);
            } catch (RemoteException e7) {
              e7.printStackTrace();
              e7.getMessage();
            }
          }
          return;
        }
      default:
        {
          // The messenger is assigned first; drainTo then moves every message queued at that
          // moment into the list in FIFO order, emptying the deque, and the flush task sends that
          // batch from the holder's coroutine scope.
          MessengerHolder messengerHolder = (MessengerHolder) target;
          ((LinkedBlockingDeque) messengerHolder.pending).size();

          messengerHolder.messenger = new Messenger(service);
          ArrayList buffered = new ArrayList();

          ((LinkedBlockingDeque) messengerHolder.pending).drainTo(buffered);
          CoroutineUtils.launch(
              CoroutineUtils.scopeOf((CoroutineScopeProvider) messengerHolder.context),
              null,
              new MessageFlushTask(messengerHolder, buffered, null),
              3);

          return;
        }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    // Only the messenger kind reacts to disconnection; kinds 0 to 3 keep their stored binder,
    // recipient and service fields.
    switch (kind) {
      case 0:
      case 1:
      case 2:
      case 3:
        return;
      default:
        {
          MessengerHolder messengerHolder = (MessengerHolder) target;

          // Drops the Messenger wrapping the lost binder, so the holder no longer refers to it.
          messengerHolder.messenger = null;
          messengerHolder.getClass();
          return;
        }
    }
  }
}
