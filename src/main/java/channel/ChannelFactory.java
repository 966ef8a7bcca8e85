package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;

/**
 * Notification channels of the app.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    /** The channel of the auto-backup error notification. */
    public static NotificationChannel createBackupChannel() {
        // The channel name is the error title string, resolved in the app's locale when the
        // channel is made.
        String name = NotepadApplication.instance.getString(R.string.notification_backup_error_title);
        // The id "backup_channel" must match the channel id the backup notification is posted
        // with.
        return new NotificationChannel("backup_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
