package app.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;

/**
 * The notification channel for note reminders.
 */
public final class ChannelApi {
    public static final String REMINDER_CHANNEL_ID = "note_reminder";

    public static NotificationChannel newReminderChannel() {
        // The name comes from app resources, so NotepadApplication.instance must be set before
        // this runs.
        return new NotificationChannel(REMINDER_CHANNEL_ID, NotepadApplication.instance.getString(R.string.reminders), NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Lights have to be set before the channel is created with the system; once it exists, later
     * changes to them have no effect.
     */
    public static void configure(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(0xFF0000FF);
    }

    public static void configureExtra(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
