/*
 * Runnable whose work depends on kind. Kind 0 treats the long as a note id. It reads the note,
 * builds a reminder notification posted later on the main thread, logs an event, and then either
 * schedules the next occurrence from the note's repeat type or flags a one-shot reminder as fired
 * in the notes table. Any other kind treats the long as a millisecond time and the payload as a
 * v_2. It formats that date, using a shorter form when the year matches, and passes it to
 * setError.
 */
package app.reminder;

import app.reminder.ReminderScheduler;

import app.messaging.ChannelApi;
import app.resources.NoteFormatter;

import common.Prefs;
import resources.DrawableLoader;
import compat.ResourceCache;

import tasks.DispatchTask;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import checks.ArgumentChecksKt;

import analytics.Analytics;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;
import com.google.android.material.datepicker.v_2;
import com.google.android.material.datepicker.z_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import notify.NotificationBuilder;
import notify.NotificationStyle;

import text.StringJoinKt;

import theme.ThemeHelper;

public final class ReminderTask implements Runnable {
    public final int kind;
    public final Object payload;
    /**
     * Holds a note id for kind 0, but a time in milliseconds for every other kind.
     */
    public final long noteId;

    public ReminderTask(Object payload, long noteId, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.noteId = noteId;
    }

    @Override
    public final void run() {
        Object target = payload;
        long time = noteId;
        switch (kind) {
            case 0: {
                Object notifier = target;
                int version = NotesDatabase.version;
                NotesDatabase db = DatabaseHolder.database;
                // The note is read when the reminder fires, so changes made after scheduling are
                // what the notification shows.
                Note note = db.getNote(time);
                // A missing note, or one whose reminder time is empty, gets no notification and no
                // rescheduling.
                if (note == null || TextUtils.isEmpty(note.reminderTime)) break;

                int sdk = android.os.Build.VERSION.SDK_INT;
                String title = note.getTitle();
                String content = NoteFormatter.contentText(note);
                Resources res = NotepadApplication.instance.getResources();
                // Stays null below API 26, where notifications have no channels.
                String channelId = null;

                Intent intent = new Intent(NotepadApplication.instance, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The extra carries a new Note with only id set, not the note loaded above.
                Note extra = new Note();
                extra.id = time;
                intent.putExtra("extra_note", (Parcelable) extra);
                intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_CLICK");
                // The request code comes from the note id's hash, so each note keeps its own
                // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras when the same note
                // fires again.
                PendingIntent pi = PendingIntent.getActivity(NotepadApplication.instance,
                        note.id.hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager nm = (NotificationManager) NotepadApplication.instance
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationBuilder builder = null;
                // From API 26 the channel is created on every firing, before the builder is given
                // its id.
                if (sdk >= 26) {
                    NotificationChannel ch = ChannelApi.newReminderChannel();
                    ChannelApi.configure(ch);
                    ChannelApi.configureExtra(ch);
                    nm.createNotificationChannel(ch);
                    channelId = ch.getId();
                    builder = new NotificationBuilder(NotepadApplication.instance, channelId);
                } else {
                    builder = new NotificationBuilder(NotepadApplication.instance, channelId);
                }
                // From API 31 the standard title and text are used with NotificationStyle; older
                // versions get a custom RemoteViews layout instead.
                if (sdk >= 31) {
                    // The title falls back in order: note title, then content, then the generic
                    // reminder string. Text is set only under a real title, so an untitled note
                    // with content "milk" shows "milk" as the title and no text.
                    if (!TextUtils.isEmpty(title)) {
                        builder.setContentTitle(title);
                        if (!TextUtils.isEmpty(content)) {
                            builder.contentText = NotificationBuilder.limitLength(content);
                        }
                    } else if (!TextUtils.isEmpty(content)) {
                        builder.setContentTitle(content);
                    } else {
                        builder.setContentTitle(res.getString(R.string.reminder_title));
                    }
                    builder.setStyle(new NotificationStyle());
                } else {
                    RemoteViews rv = new RemoteViews(NotepadApplication.instance.getPackageName(), R.layout.notification_reminder);
                    ThreadLocal typedValues = ResourceCache.typedValues;
                    // mutate() before setTint keeps the tint on this drawable instance instead of
                    // on state shared with other users of the resource.
                    Drawable icon = DrawableLoader.getDrawable(res, R.drawable.ic_reminder, null);
                    if (icon != null) { icon = icon.mutate(); icon.setTint(ThemeHelper.primaryColor()); }
                    // RemoteViews has no setter taking a Drawable, so the tinted icon is passed as
                    // a bitmap.
                    rv.setImageViewBitmap(R.id.ivReminderIc, Analytics.toBitmap(icon));
                    rv.setInt(R.id.reminder_app_name, "setTextColor", ThemeHelper.primaryColor());
                    // At most one text view is made visible: the title when present, else the
                    // content. With both empty, neither is shown.
                    if (!TextUtils.isEmpty(title)) {
                        rv.setViewVisibility(R.id.tvReminderTitle, View.VISIBLE);
                        rv.setTextViewText(R.id.tvReminderTitle, title);
                    } else if (!TextUtils.isEmpty(content)) {
                        rv.setViewVisibility(R.id.tvReminderDesc, View.VISIBLE);
                        rv.setTextViewText(R.id.tvReminderDesc, content);
                    }
                    builder.contentView = rv;
                }
                builder.setFlag(16, true);
                builder.setFlag(2, true);
                builder.setLights(-16776961, 1000, 1000);
                // The icon and, below, the vibration pattern are written straight onto the
                // builder's Notification object.
                Notification n = builder.notification;
                n.icon = R.mipmap.ic_launcher;
                builder.visibility = 1;
                builder.priority = 1;
                builder.contentIntent = pi;
                // A stored ringtone URI sets the sound; with none saved, no sound is set here.
                String ringtone = Prefs.getString("note_settings_preferences", "settings_ringtone", null);
                if (!TextUtils.isEmpty(ringtone)) builder.setSound(Uri.parse(ringtone));
                // Vibration defaults to on when the preference was never saved. The pattern waits
                // 500 ms, then vibrates for 500 ms.
                if (Prefs.getBoolean("note_settings_preferences", "settings_notification_vibration", true))
                    n.vibrate = new long[]{500L, 500L};

                // DispatchTask posts the notification later from the main looper, while the
                // rescheduling below continues immediately on the current thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new DispatchTask(nm, time, builder, 2));
                Analytics.logEvent("ReminderNotification");

                // reminder re-arm / one-shot
                if (StringJoinKt.ordinalOf(note.repeatType) == 2) {
                    // Ordinals 2, 3 and 4 add a fixed hour, day or week to the stored reminder
                    // time, not to now. A daily reminder at 1,000,000 ms is rescheduled for
                    // 87,400,000 ms.
                    ReminderScheduler.schedule(note, Long.parseLong(note.reminderTime) + 3600000L);
                } else if (StringJoinKt.ordinalOf(note.repeatType) == 3) {
                    ReminderScheduler.schedule(note, Long.parseLong(note.reminderTime) + 86400000L);
                } else if (StringJoinKt.ordinalOf(note.repeatType) == 4) {
                    ReminderScheduler.schedule(note, Long.parseLong(note.reminderTime) + 604800000L);
                } else if (StringJoinKt.ordinalOf(note.repeatType) == 5) {
                    // Ordinal 5 keeps the day and time and moves one calendar month on: day 10 at
                    // 09:00 becomes day 10 at 09:00 in the following month.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(note.reminderTime));
                    // next starts as the current time, but every field from year to millisecond is
                    // overwritten, so the result depends only on the stored reminder.
                    Calendar next = Calendar.getInstance();
                    if (calendar.get(Calendar.MONTH) < 12) {
                        next.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                        // MONTH is zero-based, so a December reminder gives 12 here, which the
                        // default lenient Calendar carries into January of the next year.
                        next.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                    } else {
                        next.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                        next.set(Calendar.MONTH, Calendar.FEBRUARY);
                    }
                    next.set(Calendar.DATE, calendar.get(Calendar.DATE));
                    next.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    next.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    next.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    next.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND));
                    ReminderScheduler.schedule(note, next.getTimeInMillis());
                } else if (StringJoinKt.ordinalOf(note.repeatType) == 6) {
                    // Ordinal 6 keeps month, day and time and adds one to the year.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(note.reminderTime));
                    Calendar next = Calendar.getInstance();
                    next.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                    next.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    next.set(Calendar.DATE, calendar.get(Calendar.DATE));
                    next.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    next.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    next.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    next.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND));
                    ReminderScheduler.schedule(note, next.getTimeInMillis());
                } else {
                    // Every other repeat type is one-shot: the note's row gets note_reminder_fired
                    // set and nothing is rescheduled.
                    long noteId = note.id;
                    ContentValues values = new ContentValues();
                    values.put("note_reminder_fired", true);
                    SQLiteDatabase sqlDb = db.openDatabase(true);
                    ArgumentChecksKt.checkNotNull(sqlDb);
                    sqlDb.update("table_notes", values, "note_id = ?", new String[]{String.valueOf(noteId)});
                }
                break;
            }
            default: {
                v_2 picker = (v_2) target;
                Calendar today = z_2.f();
                Calendar selected = z_2.g(null);
                selected.setTimeInMillis(time);
                String dateStr;
                // Field 1 of Calendar is YEAR. When the two calendars share it, a month-and-day
                // form is built; otherwise NoteFormatter.formatDate formats the time.
                if (today.get(1) == selected.get(1)) {
                    Locale locale = Locale.getDefault();
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 24 the format comes from the "MMMd" skeleton. Older versions start
                    // from a locale pattern and may cut part of it out.
                    if (sdk >= 24) {
                        dateStr = z_2.c("MMMd", locale).format(new Date(time));
                    } else {
                        int style = 2;
                        int flags = 0;
                        SimpleDateFormat sdf = (SimpleDateFormat) z_2.e(style, locale);
                        String pattern = sdf.toPattern();
                        int i = z_2.b(1, flags, pattern, "yY");
                        // When the search position i lies inside the pattern, the text between mid
                        // + 1 and day is replaced by one space and the ends are trimmed. Otherwise
                        // the pattern is applied unchanged.
                        if (i < pattern.length()) {
                            int day = z_2.b(1, i, pattern, "EMd");
                            int mid = z_2.b(-1, i, pattern, day < pattern.length() ? "EMd," : "EMd");
                            pattern = pattern.replace(pattern.substring(mid + 1, day), " ").trim();
                        }
                        sdf.applyPattern(pattern);
                        dateStr = sdf.format(new Date(time));
                    }
                } else {
                    dateStr = NoteFormatter.formatDate(time);
                }
                // Non-breaking spaces keep the formatted date from being split across lines.
                dateStr = dateStr.replace(' ', '\u00a0');
                String error = String.format(picker.r, dateStr);
                picker.n.setError(error);
                picker.w.getError();
                picker.x.getClass();
                picker.v.a();
                break;
            }
        }
    }
}
