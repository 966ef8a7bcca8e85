/*
 * Decides whether a tip notification is due, then posts it. doWork returns success on every path.
 * It stops early when any cached purchase exists, when the install is under five hours old, when
 * the remote UserTipSwitch is on but the user's switch is off, or between 23:00 and 06:59. A home
 * screen unseen for three days also queues TaskRunnable(2), whatever the later checks decide. When
 * all checks pass, postTip rotates through six tip kinds, one notification id per kind.
 */
package com.dalmelin.notepad.job.usertip;

import app.messaging.CallbackTask;

import common.AppState;
import common.Prefs;
import provider.BillingProvider;

import notepad.task.TaskRunnable;

import work.WorkResult;

import remoteconfig.RemoteConfig;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import analytics.Analytics;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;

import app.storage.DatabaseHolder;

import java.util.Calendar;

import executor.BackgroundExecutor;

public class UserTipWorker extends Worker {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserTipWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final WorkResult doWork() {
        Analytics.logEvent("UserTipDoWork");

        // Any cached purchase at all suppresses tips; an empty list lets the checks continue.
        if (!BillingProvider.getBillingManager().getCachedPurchases().isEmpty()) return WorkResult.success();
        
        // 5 * 60 * 60 * 1000 = 18,000,000 ms, which is five hours.
        if (System.currentTimeMillis() - AppState.getFirstInstallTime(NotepadApplication.instance) < 5 * 60 * 60 * 1000) return WorkResult.success();

        long lastViewedTime = Prefs.getLong("PREF_FILE_HOME", "PREF_KEY_HOME_LAST_VIEWED_TIME", 0L);
        // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, still within int range. A missing stored time
        // reads as 0, so the gap is the whole epoch time and TaskRunnable(2) is queued.
        if (System.currentTimeMillis() - lastViewedTime >= 3 * 24 * 60 * 60 * 1000) BackgroundExecutor.execute(new TaskRunnable(2));

        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        boolean mIsUserTipOpen = remoteConfig.getBoolean("UserTipSwitch");

        // The user's switch, which defaults to true, only counts while the remote switch is on;
        // with UserTipSwitch off, tips go ahead whatever the user set.
        if (mIsUserTipOpen && !Prefs.getBoolean("User_Tip", "user_tip_switch", true)) {
            Analytics.logEvent("UserTipClosed");
            return WorkResult.success();
        }

        final int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Quiet hours follow the device clock: hour 6 returns early, while hour 7 goes on.
        if (hourOfDay >= 23 || hourOfDay <= 6) return WorkResult.success();

        BackgroundExecutor.execute(new CallbackTask(this, 11));
        return WorkResult.success();
    }

    /**
     * Posts the next tip; the kinds take turns (prefs User_Tip/user_tip_index). Each opens home
     * with its INTENT_EXTRA_NOTIFICATION_USER_TIP_* extra under notification id 10010 + kind,
     * which home cancels when it opens. Run by CallbackTask(worker, 11) off the main thread.
     */
    public final void postTip() {
        String[] kinds = {"DEFAULT", "NOTE_COUNT", "NOTE_REMINDER_COUNT", "NOTE_TODO_LIST", "NOTE_TRASH", "BACKUP"};
        Context context = getApplicationContext();
        // The index is always written back as kind + 1, so it stays in 1..6, and the modulo turns
        // 6 into 0. For example, stored 5 shows BACKUP and stores 6, and the next run shows
        // DEFAULT and stores 1.
        int kind = Prefs.getInt(0, "User_Tip", "user_tip_index") % kinds.length;
        Prefs.putInt(kind + 1, "User_Tip", "user_tip_index");
        String text;
        switch (kind) {
            case 1:
                // IS NOT 1 also matches NULL, so notes whose trashed or archived column is NULL
                // are counted.
                text = context.getString(R.string.user_tip_note_count, DatabaseHolder.instance.queryNotes(5, " WHERE note_trashed IS NOT 1 AND note_archived IS NOT 1").size());
                break;
            case 2:
                text = context.getString(R.string.user_tip_reminder_count, DatabaseHolder.instance.queryNotes(5, " WHERE note_alarm IS NOT NULL AND note_trashed IS NOT 1 AND note_archived IS NOT 1").size());
                break;
            case 3:
                text = context.getString(R.string.user_tip_todo_list);
                break;
            case 4:
                text = context.getString(R.string.user_tip_trash);
                break;
            case 5:
                text = context.getString(R.string.user_tip_backup);
                break;
            default:
                text = context.getString(R.string.user_tip_default);
                break;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating a channel whose id already exists is allowed,
        // so this runs on every tip.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("user_tip", context.getString(R.string.user_tip_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_USER_TIP_" + kinds[kind]);
        int notificationId = 10010 + kind;
        // The request code differs per kind, so each kind keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new android.app.Notification.Builder(context, "user_tip") : new android.app.Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(context.getString(R.string.app_name)).setContentText(text)
                .setContentIntent(contentIntent).setAutoCancel(true);
        // Reusing the per-kind id replaces that kind's earlier notification instead of adding a
        // second one.
        manager.notify(notificationId, builder.build());
    }
}
