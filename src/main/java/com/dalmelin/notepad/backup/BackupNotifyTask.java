/*
 * Runnable whose behavior depends on which constructor built it: mode 0 turns a failed automatic
 * backup into a stored preference flag and a user notification, and mode 1 logs the action string
 * as an analytics event. The two preference flags set here are cleared again by
 * BackupSuccessCallback after a backup succeeds.
 */
package com.dalmelin.notepad.backup;

import common.Prefs;
import notify.NotificationBuilder;
import notify.NotificationStyle;

import analytics.Analytics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AndroidRuntimeException;

import channel.ChannelFactory;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;

public final class BackupNotifyTask implements Runnable
{
    public final String action;
    /**
     * 0 for the constructor that takes a BackupReceiver and 1 for the action-only constructor; run
     * switches on it.
     */
    public final int mode;

    public BackupNotifyTask(BackupReceiver receiver, String action)
    {
        this.mode = 0;
        this.action = action;
    }

    public BackupNotifyTask(String action)
    {
        this.mode = 1;
        this.action = action;
    }

    @Override
    public final void run()
    {
        {
            switch (this.mode)
            {
                case 0:
                    String text;
                    int receiverState = BackupReceiver.NO_ACTION;
                    String action = this.action;
                    switch (action)
                    {
                        // Each known exception action records its own flag under "backup_helper"
                        // and picks its message, while any other action gets empty body text but
                        // still posts the notification.
                        case "smart.note.auto.backup.storage.exception":
                            Prefs.putBoolean("backup_helper", "auto_backup_storage_exception", true);
                            text = NotepadApplication.instance.getString(R.string.smart_note_auto_backup_storage_exception);
                            break;
                        case "smart.note.auto.backup.auth.exception":
                            Prefs.putBoolean("backup_helper", "auto_backup_auth_exception", true);
                            text = NotepadApplication.instance.getString(R.string.smart_note_auto_backup_auth_exception);
                            break;
                        default:
                            text = "";
                            break;
                    }
                    NotificationManager nm = (NotificationManager) NotepadApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Without a NotificationManager nothing is shown, though the preference flag
                    // above has already been stored.
                    if (nm != null)
                    {
                        int sdk = Build.VERSION.SDK_INT;
                        Intent intent = new Intent(NotepadApplication.instance, HomeActivity.class);
                        intent.putExtra("extra_auto_backup_exception_notification", true);
                        // Tapping opens HomeActivity with the exception extra; FLAG_UPDATE_CURRENT
                        // refreshes the extras of an existing PendingIntent with request code 0,
                        // and FLAG_IMMUTABLE supplies the mutability flag newer Android releases
                        // demand.
                        PendingIntent contentIntent = PendingIntent.getActivity(NotepadApplication.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationBuilder builder;
                        // From API 26 a notification must belong to a channel, so the backup
                        // channel is registered before the builder uses its id; registering a
                        // channel that already exists does not create a duplicate.
                        if (sdk >= Build.VERSION_CODES.O)
                        {
                            NotificationChannel channel = ChannelFactory.createBackupChannel();
                            nm.createNotificationChannel(channel);
                            builder = new NotificationBuilder(NotepadApplication.instance, channel.getId());
                        }
                        else
                        {
                            builder = new NotificationBuilder(NotepadApplication.instance, null);
                        }
                        builder.contentTitle = NotificationBuilder.limitLength(NotepadApplication.instance.getResources().getString(R.string.notification_backup_error_title));
                        builder.setStyle(new NotificationStyle());
                        builder.contentText = NotificationBuilder.limitLength(text);
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                        builder.setDefaults(Notification.DEFAULT_SOUND);
                        // The pattern holds only a zero start delay, so no vibration segment
                        // follows it.
                        long[] pattern = {0L};
                        Notification notification = builder.notification;
                        notification.vibrate = pattern;
                        notification.icon = R.drawable.ic_backup_sr;
                        builder.priority = 0;
                        builder.contentIntent = contentIntent;
                        // Fixed id 123456, so a later backup error notification replaces an
                        // earlier one instead of stacking.
                        nm.notify(123456, builder.build());
                    }
                    break;

                case 1:
                default:
                    // Analytics must be initialized first or this throws; when analytics is
                    // disabled the event is dropped without error.
                    if (!Analytics.initialized)
                    {
                        throw new AndroidRuntimeException("Must init() be invoked");
                    }
                    if (Analytics.analyticsEnabled)
                    {
                        Analytics.firebaseAnalytics.a.zza(this.action, (Bundle) null);
                    }
                    break;
            }
        }
    }
}
