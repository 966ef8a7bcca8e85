package com.dalmelin.ad.strategy;

import android.app.ActivityManager;
import android.content.ComponentName;

import java.util.List;

/** Helpers of the app-open ad strategy. */
public final class AppOpenStrategy {

    /** True when the top activity of the app's task is an ad screen of the ad SDK. */
    public static boolean isAdActivityOnTop(ActivityManager manager) {
        if (manager == null) {
            return false;
        }
        try {
            // Only the first task is asked for; newer platforms return only the caller's own tasks
            // here.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
                return false;
            }
            ComponentName top = tasks.get(0).topActivity;
            return top != null && top.getClassName().startsWith("com.google.android.gms.ads.");
        } catch (Exception e) {
            return false;
        }
    }
}
