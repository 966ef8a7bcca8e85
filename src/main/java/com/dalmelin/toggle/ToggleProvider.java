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
import android.widget.RemoteViews;

import app.tasks.NotepadTask;
import executor.BackgroundExecutor;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.toggle.ToggleCloseConfirmActivity;

/**
 * The notification toggle: an ongoing notification with quick entries into the app (new note,
 * checklist, camera, voice, settings) and a close entry that asks first.
 * METHOD_SET_TOGGLE_SWITCH stores KEY_TOGGLE_OPENED and shows or removes it; METHOD_UPDATE_TOGGLE
 * refreshes it. Both answer the stored state.
 */
public class ToggleProvider extends ContentProvider {
    /**
     * Must match the authority callers use to reach call().
     */
    public static final String AUTHORITY = "com.dalmelin.notepad.easy.fast.note.toggle.provider";
    public static final String PREF_FILE = "toggle_preferences";
    /**
     * The same id is used to post and to cancel, so a new post replaces the old toggle.
     */
    public static final int NOTIFICATION_ID = 10020;
    /** The entries Home handles from the toggle, and the views that offer them. */
    private static final String[] ENTRIES = {"INTENT_EXTRA_TOGGLE_ADD_CLICK", "INTENT_EXTRA_TOGGLE_CHECK_LIST_CLICK",
            "INTENT_EXTRA_TOGGLE_CAMERA_CLICK", "INTENT_EXTRA_TOGGLE_RECORD_CLICK", "INTENT_EXTRA_TOGGLE_SETTING_CLICK"};
    /**
     * Matched to ENTRIES by index; both arrays must keep the same length and order.
     */
    private static final int[] ENTRY_VIEWS = {R.id.toggle_add, R.id.toggle_checklist, R.id.toggle_camera, R.id.toggle_record, R.id.toggle_setting};

    public static boolean isOpened(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getBoolean("KEY_TOGGLE_OPENED", false);
    }

    @Override
    public boolean onCreate() {
        // The work goes to a background thread, since onCreate runs on the main thread during app
        // start.
        BackgroundExecutor.execute(new NotepadTask(this, 1));
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Context context = getContext();
        // Without extras the switch call changes nothing and only answers the stored state.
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
        // Creating a channel that already exists does not reset it, so this runs on every refresh.
        manager.createNotificationChannel(new NotificationChannel("toggle", context.getString(R.string.toggle_channel_name), NotificationManager.IMPORTANCE_LOW));
        // FLAG_IMMUTABLE is required on newer platforms; UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Each entry opens Home through ExternalEnterAppActivity with the key Home routes on.
        RemoteViews entries = new RemoteViews(context.getPackageName(), R.layout.notification_toggle);
        for (int i = 0; i < ENTRIES.length; i++) {
            Intent entry = new Intent(context, ExternalEnterAppActivity.class);
            entry.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", ENTRIES[i]);
            entry.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request codes 1 to 5 keep the entries' PendingIntents apart, since they differ only
            // in extras, which do not tell PendingIntents apart.
            entries.setOnClickPendingIntent(ENTRY_VIEWS[i], PendingIntent.getActivity(context, 1 + i, entry, flags));
        }
        Intent close = new Intent(context, ToggleCloseConfirmActivity.class);
        close.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Code 6 follows the entries; code 0 is kept for the content intent.
        entries.setOnClickPendingIntent(R.id.toggle_close, PendingIntent.getActivity(context, 1 + ENTRIES.length, close, flags));
        Intent home = new Intent(context, ExternalEnterAppActivity.class);
        home.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_TOGGLE_HOME_CLICK");
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Ongoing, so the user cannot swipe it away; the close entry is the way to turn it off.
        Notification notification = new Notification.Builder(context, "toggle")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, home, flags))
                .setCustomContentView(entries)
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
