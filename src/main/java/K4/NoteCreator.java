package K4;

import android.os.Parcel;
import android.os.Parcelable;

import app.attachments.Attachment;
import app.attachments.NamedAttachment;

import com.dalmelin.notepad.model.Note;

/**
 * Reads a Note from a parcel, in the order Note.writeToParcel writes its fields. The app only
 * creates it with kind 27 (Note); other kinds are read by AttachmentCreator.
 */
public class NoteCreator implements Parcelable.Creator {
    /**
     * kind is ignored; this creator always reads a Note.
     */
    public NoteCreator(int kind) {
    }

    /**
     * Ids and times travel as text so null survives: both a null string and the text "null" give
     * null, and any other non-numeric text makes Long.valueOf throw.
     */
    private static Long readNullableLong(Parcel in) {
        String s = in.readString();
        return (s == null || "null".equals(s)) ? null : Long.valueOf(s);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        Note note = new Note();
        note.id = readNullableLong(in);
        note.createdTime = readNullableLong(in);
        note.lastModification = readNullableLong(in);
        note.title = in.readString();
        note.setContent(in.readString());
        // Booleans travel as ints; only 1 reads as true, and any other value reads as false.
        note.pinned = in.readInt() == 1;
        note.archived = in.readInt() == 1;
        note.pinnedTime = in.readLong();
        note.deleted = in.readInt() == 1;
        note.trashedTime = in.readLong();
        note.reminderTime = in.readString();
        note.reminderFired = in.readInt() == 1;
        note.repeatType = in.readString();
        note.fontStyle = in.readString();
        note.settingsJson = in.readString();
        note.setCategory(in.readParcelable(NamedAttachment.class.getClassLoader()));
        note.checklist = in.readInt() == 1;
        // readList appends into the list the new Note already holds, so that list must exist
        // before this call.
        in.readList(note.attachments, Attachment.class.getClassLoader());
        note.jobId = in.readInt();
        note.addedFromCalendar = in.readInt() == 1;
        return note;
    }

    @Override
    public Object[] newArray(int size) {
        return new Note[size];
    }
}
