package com.dalmelin.toggle;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.tasks.NotepadTask;
import executor.BackgroundExecutor;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.toggle.ToggleCloseConfirmActivity;

/**
 * The notification toggle: an ongoing notification with quick entries into the app.
 * METHOD_SET_TOGGLE_SWITCH stores KEY_TOGGLE_OPENED and shows or removes it; METHOD_UPDATE_TOGGLE
 * refreshes it. Both answer the stored state.
 */
public class ToggleProvider extends ContentProvider {
    public static final String AUTHORITY = "com.dalmelin.notepad.easy.fast.note.toggle.provider";
    public static final String PREF_FILE = "toggle_preferences";
    public static final int NOTIFICATION_ID = 10020;

    public static boolean isOpened(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getBoolean("KEY_TOGGLE_OPENED", false);
    }

    @Override
    public boolean onCreate() {
        BackgroundExecutor.execute(new NotepadTask(this, 1));
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Context context = getContext();
        if ("METHOD_SET_TOGGLE_SWITCH".equals(method) && extras != null) {
            context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit()
                    .putBoolean("KEY_TOGGLE_OPENED", extras.getBoolean("KEY_TOGGLE_OPENED")).apply();
            refresh(this);
        } else if ("METHOD_UPDATE_TOGGLE".equals(method)) {
            refresh(this);
        }
        Bundle result = new Bundle();
        result.putBoolean("KEY_TOGGLE_OPENED", isOpened(context));
        return result;
    }

    /** Shows the toggle while it is on and removes it when it is off. */
    public static void refresh(ToggleProvider provider) {
        Context context = provider.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (!isOpened(context)) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        manager.createNotificationChannel(new NotificationChannel("toggle", "Toggle", NotificationManager.IMPORTANCE_LOW));
        Intent home = new Intent(context, ExternalEnterAppActivity.class);
        home.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_TOGGLE_HOME_CLICK");
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent add = new Intent(context, ExternalEnterAppActivity.class);
        add.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_TOGGLE_ADD_CLICK");
        add.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent close = new Intent(context, ToggleCloseConfirmActivity.class);
        close.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Notification notification = new Notification.Builder(context, "toggle")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 1, home, flags))
                .addAction(new Notification.Action.Builder(null, "+", PendingIntent.getActivity(context, 2, add, flags)).build())
                .addAction(new Notification.Action.Builder(null, "\u00d7", PendingIntent.getActivity(context, 3, close, flags)).build())
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
