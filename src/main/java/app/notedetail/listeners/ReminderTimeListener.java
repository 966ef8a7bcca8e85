/*
 * Opens a time picker once a reminder date has been chosen. The picker is preset to the note's
 * stored reminder time, or to the current time if none is set. The picker is stored on the
 * activity and shown with a HomeClickListener attached, which gets the activity and the chosen
 * date.
 */
package app.notedetail.listeners;

import android.os.Bundle;
import android.text.TextUtils;

import app.picker.PickerCallback;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import java.util.Calendar;

public final class ReminderTimeListener implements PickerCallback, ImageSource {
    public final NoteDetailActivity activity;

    public ReminderTimeListener(NoteDetailActivity noteDetailActivity) {
        this.activity = noteDetailActivity;
    }

    @Override
    public void onTimeSelected(long time) {
        NoteDetailActivity activity = this.activity;
        Long selectedTime = time;
        // With no note loaded there is nothing to attach a reminder to, so no picker is shown.
        if (activity.currentNote == null) {
            return;
        }
        TimeModel timeModel = new TimeModel(1);
        timeModel.d(0);
        timeModel.t = 0;
        timeModel.q = 0;
        // The reminder time is stored as epoch milliseconds in a string and is parsed with
        // Long.parseLong. Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. Example: a stored
        // time at 14:30 sets the half flag to 1, the hour to 14 and the minute to 30.
        if (TextUtils.isEmpty(activity.currentNote.reminderTime)) {
            Calendar instance = Calendar.getInstance();
            int hour = instance.get(11);
            timeModel.t = hour < 12 ? 0 : 1;
            timeModel.q = hour;
            timeModel.d(instance.get(12));
        } else {
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(Long.parseLong(activity.currentNote.reminderTime));
            int hour = instance2.get(11);
            timeModel.t = hour < 12 ? 0 : 1;
            timeModel.q = hour;
            timeModel.d(instance2.get(12));
        }
        MaterialTimePicker picker = new MaterialTimePicker();
        Bundle bundle = new Bundle();
        // The picker reads its model and options from these argument keys. Each option is given 0.
        bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
        bundle.putInt("TIME_PICKER_TITLE_RES", 0);
        bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
        picker.setArguments(bundle);
        // The picker is stored on the activity before show(), so the activity keeps a reference to
        // the open picker.
        activity.timePicker = picker;
        // Action 3 receives the activity and the date passed into this callback.
        app.home.handlers.HomeClickListener homeClickListener = new app.home.handlers.HomeClickListener(3, activity, selectedTime);
        picker.y0.add(homeClickListener);
        activity.timePicker.show(activity.getSupportFragmentManager(), "TimePicker");
    }
}
