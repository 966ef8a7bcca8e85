/*
 * Receives the binder-death notice for one of three owners, chosen by kind: 0 CompanionService, 1
 * ActiveService, anything else ActiveStartProvider. On death it reads how long ago the owner
 * started and posts a CallbackTask with an owner-specific code to the owner's handler, which moves
 * the work off the binder thread that delivers death notices. ServiceConnectionRouter creates
 * these recipients and links them to the binders it receives.
 */
package app.service.connection;

import app.messaging.CallbackTask;

import android.content.ComponentCallbacks2;
import android.os.Handler;
import android.os.IBinder;

import com.dalmelin.active.companion.CompanionService;
import com.dalmelin.active.impl.ActiveService;
import com.dalmelin.active.start.ActiveStartProvider;

import app.startup2.BillingTask;
import app.startup2.ActiveProcessConfig;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {
  /**
   * Must match the owner's concrete type, otherwise binderDied throws ClassCastException.
   */
  public final int kind;

  public final ComponentCallbacks2 owner;

  public ServiceDeathRecipient(ComponentCallbacks2 owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  // Reschedules the owner's restart task; waits 5 s when the last start was less than 5 s ago.
  @Override
  public final void binderDied() {
    ComponentCallbacks2 target = owner;
    switch (kind) {
      case 0:
        {
          int i = CompanionService.DEFAULT_FLAGS;
          CompanionService companionService = (CompanionService) target;
          companionService.getClass();
          ((ActiveProcessConfig) BillingTask.getInstance().primary).getClass();
          // Elapsed milliseconds since the owner's startTime: an owner started 3000 ms ago gets a
          // 5000 ms delay, one started 7000 ms ago runs at once, and exactly 5000 ms still counts
          // as recent.
          long currentTimeMillis = System.currentTimeMillis() - companionService.startTime;
          Handler handler = companionService.handler;
          if (currentTimeMillis <= 5000) {
            // Clears every pending callback and message on this handler, not only restarts, so
            // repeated deaths leave a single pending restart.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new CallbackTask(companionService, 6), 5000L);
            return;
          } else {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new CallbackTask(companionService, 6), 0L);
            return;
          }
        }
      case 1:
        {
          int i2 = ActiveService.DEFAULT_FLAGS;
          ActiveService activeService = (ActiveService) target;
          activeService.getClass();
          ((ActiveProcessConfig) BillingTask.getInstance().primary).getClass();
          // Same timing rule as kind 0, with the ActiveService start time and handler.
          long currentTimeMillis2 = System.currentTimeMillis() - activeService.startTime;
          Handler handler2 = activeService.handler;
          if (currentTimeMillis2 <= 5000) {
            handler2.removeCallbacksAndMessages(null);
            handler2.postDelayed(new CallbackTask(activeService, 8), 5000L);
            return;
          } else {
            handler2.removeCallbacksAndMessages(null);
            handler2.postDelayed(new CallbackTask(activeService, 8), 0L);
            return;
          }
        }
      default:
        {
          int i3 = ActiveStartProvider.DEFAULT_FLAGS;
          ActiveStartProvider activeStartProvider = (ActiveStartProvider) target;
          activeStartProvider.getClass();

          ((ActiveProcessConfig) BillingTask.getInstance().primary).getClass();
          // Same timing rule for ActiveStartProvider, which posts a task with code 10.
          long currentTimeMillis3 = System.currentTimeMillis() - activeStartProvider.startTime;
          Handler handler3 = activeStartProvider.handler;
          if (currentTimeMillis3 <= 5000) {
            handler3.removeCallbacksAndMessages(null);
            handler3.postDelayed(new CallbackTask(activeStartProvider, 10), 5000L);

            return;
          } else {
            handler3.removeCallbacksAndMessages(null);
            handler3.postDelayed(new CallbackTask(activeStartProvider, 10), 0L);
            return;
          }
        }
    }
  }
}
