/*
 * Saves one note in the background and then announces the change on the main thread.
 * doInBackground resets the note's fired flag when its reminder is still ahead, writes the note
 * through the shared NotesDatabase, and only then reschedules that reminder. onPostExecute posts
 * list, detail and widget events carrying the note according to the three notify flags, which must
 * be set before execute, then always posts NotesChangedEvent and WidgetsChangedEvent and refreshes
 * every widget.
 */
package app.notes.tasks;

import android.os.AsyncTask;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.NoteWidget;

import app.events.DetailUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import events.NoteSavedEvent;
import events.NotesChangedEvent;
import app.events.WidgetUpdateEvent;
import app.events.WidgetsChangedEvent;

import app.reminder.ReminderScheduler;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import checks.ArgumentChecksKt;
import app.util.TimeUtils;

public final class NoteSaveTask extends AsyncTask {
    /**
     * All three flags default to false, so unless they are set only the general change events are
     * posted.
     */
    public boolean notifyList;
    public boolean notifyDetail;
    public boolean notifyWidget;
    /**
     * Passed unchanged to saveNote along with the note.
     */
    public final boolean pinnedOnTop;

    public NoteSaveTask(boolean pinnedOnTop) {
        this.pinnedOnTop = pinnedOnTop;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Set to false below unless the reminder is upcoming; it gates both the flag reset and the
        // rescheduling.
        Boolean valueOf = true;
        Note[] noteArr = (Note[]) params;
        ArgumentChecksKt.requireNotNullParameter(noteArr, "params");
        // Only the first element of params is saved; any further notes are ignored.
        Note note = noteArr[0];
        ArgumentChecksKt.requireNotNullParameter(note, "note");
        String str = note.reminderTime;
        // True only when a reminder time is set and still ahead; a non-numeric value throws
        // NumberFormatException.
        if (!(str != null ? TimeUtils.isUpcoming(Long.parseLong(str)) : false)) {
            valueOf = false;
        }
        if (valueOf) {
            // Cleared before saving so an upcoming reminder is not stored as already fired.
            note.reminderFired = false;
        }
        NotesDatabase notesDatabase = DatabaseHolder.instance;
        boolean flag = this.pinnedOnTop;
        notesDatabase.saveNote(note, flag);
        // Rescheduling runs only for an upcoming reminder, after the save has been written.
        if (valueOf) {
            NotepadApplication notepadApplication = NotepadApplication.instance;
            String str4 = note.reminderTime;
            if (str4 != null) {
                ReminderScheduler.updateReminder(notepadApplication, note, Long.parseLong(str4));
            }
        }
        // The returned note is the argument onPostExecute receives.
        return note;
    }

    @Override
    public final void onPostExecute(Object result) {
        Note note = (Note)result;
        ArgumentChecksKt.requireNotNullParameter(note, "note");
        super.onPostExecute(note);
        if (this.notifyList) {
            EventBus eventBus = EventBus.getDefault();
            NoteSavedEvent listUpdateEvent = new NoteSavedEvent();
            listUpdateEvent.note = note;
            eventBus.post(listUpdateEvent);
        }
        if (this.notifyDetail) {
            EventBus eventBus = EventBus.getDefault();
            DetailUpdateEvent detailUpdateEvent = new DetailUpdateEvent();
            detailUpdateEvent.note = note;
            eventBus.post(detailUpdateEvent);
        }
        if (this.notifyWidget) {
            EventBus eventBus = EventBus.getDefault();
            WidgetUpdateEvent widgetUpdateEvent = new WidgetUpdateEvent();
            widgetUpdateEvent.note = note;
            eventBus.post(widgetUpdateEvent);
        }
        EventBus eventBus = EventBus.getDefault();
        NotesChangedEvent notesChangedEvent = new NotesChangedEvent();
        eventBus.post(notesChangedEvent);
        EventBus eventBus2 = EventBus.getDefault();
        WidgetsChangedEvent widgetsChangedEvent = new WidgetsChangedEvent();
        eventBus2.post(widgetsChangedEvent);
        // Widgets are refreshed directly here as well as through the posted events.
        NoteWidget.updateAllWidgets(NotepadApplication.instance);
    }
}
