package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.database.sqlite.SQLiteDatabase;

import app.storage.DatabaseHolder;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.job.alarm.AlarmReceiver;
import com.dalmelin.notepad.model.Note;

/**
 * Sets a note's reminder alarm: at the given time AlarmReceiver gets the note id as
 * "reminder_note_id". One alarm per note; setting it again replaces the earlier one.
 */
public final class ReminderScheduler {
    private ReminderScheduler() {
    }

    public static void schedule(Context context, Note note, long when) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("reminder_note_id", note.id);
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, note.id.intValue(), intent, 201326592);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an AlarmManager nothing is scheduled and no error is raised.
        if (alarmManager == null) {
            return;
        }
        // Exact alarms need the user's permission from API 31; without it the alarm is inexact.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            // AllowWhileIdle lets the alarm fire even while the device idles in Doze.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, pendingIntent);
        }
    }

    public static void updateReminder(Context context, Note note, long when) {
        schedule(context, note, when);
    }

    /** The next time of a repeating reminder: stored as the note's alarm, then set. */
    public static void schedule(Note note, long when) {
        note.reminderTime = String.valueOf(when);
        // Marked unfired so the new time counts as a fresh reminder.
        note.reminderFired = false;
        SQLiteDatabase db = DatabaseHolder.instance.openDatabase(true);
        // If the database does not open, the alarm is still set, but the new time lives only in
        // the note object.
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("note_alarm", note.reminderTime);
            values.put("note_reminder_fired", false);
            db.update("table_notes", values, "note_id = ?", new String[]{String.valueOf(note.id)});
        }
        // Uses the application context, so this works without an activity.
        schedule(NotepadApplication.instance, note, when);
    }
}
