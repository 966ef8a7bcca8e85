package app.messaging;

import android.text.format.DateUtils;
import android.widget.TextView;

import app.notedetail.listeners.ImageSource;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Kind 1: the date picked for a note's creation date (a UTC midnight) becomes the note's created
 * date, keeping its time of day, and is shown in the date view as the editor first shows it.
 * Other kinds carry a background continuation's inputs and do nothing here.
 */
public final class PurchaseHistoryTask implements ImageSource {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public PurchaseHistoryTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onTimeSelected(long selection) {
        if (kind != 1) {
            return;
        }
        NoteDetailActivity activity = (NoteDetailActivity) target;
        Calendar calendar = (Calendar) first;
        // The selection is midnight UTC of the chosen day; read in local time, a zone at UTC-5
        // would see the previous day.
        Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        picked.setTimeInMillis(selection);
        // Only year, month and day change; the note's time of day stays, in the calendar's own
        // zone.
        calendar.set(Calendar.YEAR, picked.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, picked.get(Calendar.MONTH));
        calendar.set(Calendar.DATE, picked.get(Calendar.DATE));
        long createdTime = calendar.getTimeInMillis();
        // Only the note object changes here; nothing is saved in this method.
        activity.currentNote.createdTime = createdTime;
        // Formatted as the editor's initContent does: the year only outside the current year.
        boolean otherYear = calendar.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR);
        ((TextView) second).setText(DateUtils.formatDateTime(activity, createdTime, otherYear ? 65540 : 65536));
    }
}
