package com.dalmelin.active.impl;

import app.messaging.CallbackTask;

import app.startup2.ActiveServiceInterface;

import app.service.connection.ServiceConnectionRouter;

import app.service.BackupImporter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import executor.BackgroundExecutor;

/**
 * Exposes a single call() method. The other provider operations are no-ops.
 */
public class ActiveProvider extends ContentProvider {

    public ServiceConnectionRouter connection;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ActiveServiceInterface activeService;

    /** {@inheritDoc} */
    @Override
    public final boolean onCreate() {
        final Context context = getContext();
        if (context != null) {
            // Runs off the main thread through TaskRunner, so provider creation does not wait on
            // the import.
            final BackupImporter backupImporter = new BackupImporter(context);
            BackgroundExecutor.execute(new CallbackTask(backupImporter, 9));
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public final Bundle call(final String method, final String arg, final Bundle extras) {
        final Bundle response = new Bundle();
        // Any other method name, including null or empty, returns an empty Bundle and does
        // nothing.
        if (!TextUtils.isEmpty(method) && "method_update_bind_active_service".equals(method)) {
            // The work is posted to the main looper rather than run on the binder thread that
            // delivered call(). The caller gets its reply before the task runs.
            handler.post(new CallbackTask(this, 7));
        }
        // Always an empty Bundle. Callers cannot tell from the result whether anything was
        // scheduled.
        return response;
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
