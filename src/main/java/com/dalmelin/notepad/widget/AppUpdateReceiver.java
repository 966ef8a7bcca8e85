/*
 * A broadcast receiver that ignores the intent's contents and, for every broadcast, posts a
 * StartupTask built with argument 3 onto the main-thread handler, so the task runs after onReceive
 * returns.
 */
package com.dalmelin.notepad.widget;

import app.startup2.StartupTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AppUpdateReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAG;
    public final Handler mainHandler;
    
    static {
        DEFAULT_FLAG = 0;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        this.mainHandler.post(new StartupTask(context, 3));
    }
    
    public AppUpdateReceiver() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
