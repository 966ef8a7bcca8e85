/*
 * Turns an alarm broadcast that carries a note id into background reminder work, running a
 * ReminderTask for that id on BackgroundExecutor.
 */
package com.dalmelin.notepad.job.alarm;

import app.reminder.ReminderTask;

import executor.BackgroundExecutor;

import m5.ReminderPayload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    public AlarmReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        long noteId;
        // A null intent or a missing extra, which reads as -1, is ignored; an id of 0 is still
        // accepted.
        if (intent != null && (noteId = intent.getLongExtra("reminder_note_id", -1L)) >= 0) {
            ReminderPayload task = new ReminderPayload(29);
            BackgroundExecutor.execute(new ReminderTask(task, noteId, 0));
        }
    }
}
