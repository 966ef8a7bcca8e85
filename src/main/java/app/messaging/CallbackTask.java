package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import app.notedetail.listeners.ActionRunnable;
import app.notedetail.listeners.PagePrinter;
import app.notes.SyncTask;
import app.service.BackupImporter;
import app.service.connection.ServiceConnectionRouter;
import app.startup2.ActiveProcessConfig;
import app.startup2.BillingTask;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.job.usertip.UserTipWorker;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.active.companion.CompanionService;
import com.dalmelin.active.impl.ActiveProvider;
import com.dalmelin.active.impl.ActiveService;
import com.dalmelin.active.start.ActiveStartProvider;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;
import com.dalmelin.toggle.ToggleProvider;

import K0.TaggedHolder;

import notelist.NoteListFragment;
import notelist.SubscriptionCallback;

import notepad.security.PasswordRunnable;

import purchase.ProductDetailsCallback;

import startup.ConsentCallback;

/**
 * Posted callbacks, picked by kind:
 * 3 last page printed (the hidden editors come back), 5 billing error in the note list (drop the list ad), 6 companion binds the
 * active service again, 7 active provider (re)binds the active service, 8 active service binds the
 * companion, 9 import a pending restore, 10 start provider binds the active service, 11 the user-tip
 * work posts its tip, 12 the first PIN entry was kept (clear the pad, ask again), 14 read the
 * notification toggle for the settings, 22 local backup finished, 23 reset the widget tap count,
 * 25 no products to query (empty details), 29 ask for consent again.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((PagePrinter) target).activity.restoreHiddenEditors();
                return;
            case 5: {
                NoteListFragment fragment = (NoteListFragment) ((SubscriptionCallback) target).target;
                fragment.releaseAd();
                return;
            }
            case 6:
                ((CompanionService) target).connect();
                return;
            case 7: {
                ActiveProvider provider = (ActiveProvider) target;
                Context context = provider.getContext();
                // The provider may have no context; then nothing is bound and the old connection
                // stays in place.
                if (context == null) {
                    return;
                }
                // Each run replaces the previous binding, so repeated posts leave at most one
                // connection from this provider.
                provider.connection = rebind(context, provider.connection, new ServiceConnectionRouter(provider, 1), ActiveService.class);
                return;
            }
            case 8: {
                ActiveService service = (ActiveService) target;
                // The start time is stamped even when the companion binding is switched off below.
                service.startTime = System.currentTimeMillis();
                // Only the active process config decides; primary must be an ActiveProcessConfig
                // or this cast throws.
                if (!((ActiveProcessConfig) BillingTask.getInstance().primary).bindCompanion) {
                    return;
                }
                service.connection = rebind(service, service.connection, new ServiceConnectionRouter(service, 2), CompanionService.class);
                return;
            }
            case 9:
                ((BackupImporter) target).importBackup();
                return;
            case 10: {
                ActiveStartProvider provider = (ActiveStartProvider) target;
                Context context = provider.getContext();
                if (context == null) {
                    return;
                }
                // Unlike kind 8, the start time is stamped only once a context exists.
                provider.startTime = System.currentTimeMillis();
                provider.connection = rebind(context, provider.connection, new ServiceConnectionRouter(provider, 3), ActiveService.class);
                return;
            }
            case 11:
                ((UserTipWorker) target).postTip();
                return;
            case 12: {
                PasswordActivity activity = (PasswordActivity) ((TaggedHolder) target).target;
                // Runs synchronously, before the subtitle changes to the retry prompt.
                new PasswordRunnable(activity, 1).run();
                activity.subtitleView.setText(R.string.retry_password);
                return;
            }
            case 14: {
                SettingActivity activity = (SettingActivity) target;
                // The toggle is read on whatever thread runs this task; only the settings update
                // moves to the main thread.
                boolean opened = ToggleProvider.isOpened(activity);
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(activity, opened, 1));
                return;
            }
            case 22: {
                BackupActivity activity = (BackupActivity) ((SyncTask) target).delegate;
                activity.localBackupRunning = false;
                activity.localBackupProgress.setVisibility(View.GONE);
                return;
            }
            case 23: {
                AddWidgetActivity activity = (AddWidgetActivity) target;
                // With no pending request there is no count to reset.
                if (activity.pendingRequest != null) {
                    activity.pendingRequest.count = 0;
                }
                return;
            }
            case 25:
                ((ProductDetailsCallback) target).onProductDetails(new ArrayList());
                return;
            case 29: {
                ConsentCallback callback = (ConsentCallback) target;
                callback.host.requestConsent(callback.activity, callback);
                return;
            }
            default:
                return;
        }
    }

    /** Unbinds the old connection, if any, binds the new one and returns it. */
    private static ServiceConnectionRouter rebind(Context context, ServiceConnectionRouter old, ServiceConnectionRouter connection, Class service) {
        // A failing unbind, such as for a connection that is no longer registered, is only logged
        // and does not stop the new bind.
        if (old != null) {
            try {
                context.unbindService(old);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bind(context, service, connection);
        // The new connection is returned even when binding failed, so the caller keeps it as
        // current.
        return connection;
    }

    static void bind(Context context, Class service, ServiceConnectionRouter connection) {
        try {
            Intent intent = new Intent(context, service);
            intent.setPackage(context.getPackageName());
            // BIND_AUTO_CREATE starts the service if it is not running; any failure is logged, not
            // thrown.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
