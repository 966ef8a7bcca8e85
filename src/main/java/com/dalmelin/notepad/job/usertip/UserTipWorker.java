package com.dalmelin.notepad.job.usertip;

import A6.CallbackTask;

import B4.BillingProvider;

import F3.TaskRunnable;

import L0.WorkResult;

import Q6.RemoteConfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b1.Analytics;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.dalmelin.notepad.NotepadApplication;

import java.util.Calendar;

import m2.BackgroundExecutor;

public class UserTipWorker extends Worker {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserTipWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns success on every path, so WorkManager never retries this work.
     */
    @Override
    public final WorkResult doWork() {
        Analytics.logEvent("UserTipDoWork");

        // Any cached purchase ends the work before the tip.
        if (!BillingProvider.getBillingManager().getCachedPurchases().isEmpty()) return WorkResult.success();
        
        // 5 hours is 18,000,000 ms; earlier than that, nothing else runs.
        if (System.currentTimeMillis() - e.e(NotepadApplication.instance) < 5 * 60 * 60 * 1000) return WorkResult.success();

        long lastViewedTime = d_2.p("PREF_FILE_HOME", "PREF_KEY_HOME_LAST_VIEWED_TIME", 0L);
        // 3 days is 259,200,000 ms. A missing preference reads as 0, so a home screen never viewed
        // always qualifies.
        if (System.currentTimeMillis() - lastViewedTime >= 3 * 24 * 60 * 60 * 1000) BackgroundExecutor.execute(new TaskRunnable(2));

        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        boolean mIsUserTipOpen = remoteConfig.getBoolean("UserTipSwitch");

        // The user's setting is read only while the remote switch is on. With the switch off, the
        // tip goes ahead whatever the user's setting.
        if (mIsUserTipOpen && !d_2.l("User_Tip", "user_tip_switch", true)) {
            Analytics.logEvent("UserTipClosed");
            return WorkResult.success();
        }

        final int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Quiet hours run from 23:00 through 06:59, since hour 6 is included.
        if (hourOfDay >= 23 || hourOfDay <= 6) return WorkResult.success();

        BackgroundExecutor.execute(new CallbackTask(this, 11));
        return WorkResult.success();
    }
}
