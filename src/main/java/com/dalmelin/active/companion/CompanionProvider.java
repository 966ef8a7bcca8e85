package com.dalmelin.active.companion;

import app.service.connection.LoggingServiceConnection;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Exists only for its onCreate side effect. Every data operation below is a no-op returning null
 * or 0.
 */
public class CompanionProvider extends ContentProvider {

    /** {@inheritDoc} */
    @Override
    public final boolean onCreate() {
        // getContext() can be null before the provider is attached. In that case the bind is
        // skipped, and creation still reports success.
        final Context context = getContext();
        if (context != null) {
            final Intent serviceIntent = new Intent(context, CompanionService.class);
            // Setting the package keeps the bind inside this app.
            serviceIntent.setPackage(context.getPackageName());
            // BIND_AUTO_CREATE starts CompanionService if it is not running. The connection object
            // is never kept, so this provider never unbinds.
            context.bindService(serviceIntent, new LoggingServiceConnection(), Context.BIND_AUTO_CREATE);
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
