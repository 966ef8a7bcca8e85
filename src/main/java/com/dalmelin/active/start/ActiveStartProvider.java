package com.dalmelin.active.start;

import app.messaging.CallbackTask;

import app.startup2.BillingTask;
import app.startup2.StartupTask;
import app.startup2.ActiveProcessConfig;

import app.service.connection.ServiceConnectionRouter;
import app.service.connection.ServiceDeathRecipient;

import executor.BackgroundExecutor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Schedules two delayed actions at provider creation. It serves no data.
 */
public class ActiveStartProvider extends ContentProvider {
    public static final int DEFAULT_FLAGS = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnectionRouter connection;
    public long startTime = 0;
    public ServiceDeathRecipient deathRecipient;
    public IBinder binder;

    /** {@inheritDoc} */
    @Override
    public final boolean onCreate() {
        // inputCount is read from BillingTask settings, which must already be initialised when the
        // provider is created.
        final long inputCount = ((ActiveProcessConfig) BillingTask.getInstance().primary).bindDelayTime;
        handler.removeCallbacksAndMessages(null);
        // The first action runs on the main thread after inputCount milliseconds.
        handler.postDelayed(new CallbackTask(this, 10), inputCount);
        // Without a context, only the main-thread task is scheduled.
        if (getContext() != null) {
            final Context context = getContext();
            // Twice the base delay, so this starts after the main-thread task. For example, an
            // inputCount of 1500 gives 3000 ms.
            final long startDelay = ((ActiveProcessConfig) BillingTask.getInstance().primary).bindDelayTime * 2L;
            final StartupTask startTask = new StartupTask(context, 0);
            // Runs on the background executor's handler, not the main looper.
            BackgroundExecutor.getInstance().getHandler().postDelayed(startTask, startDelay);
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }

}
