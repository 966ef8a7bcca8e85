package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.attachments.Attachment;
import app.attachments.NamedAttachment;

import com.dalmelin.notepad.model.Note;

import org.junit.Test;

import java.util.ArrayList;

import testsupport.AppTestBase;

public class NotesDatabaseTest extends AppTestBase {
    private static Attachment attachment(String path, String name, long length, String mime, int position) {
        Attachment a = new Attachment(Uri.parse(path), mime);
        a.name = name;
        a.length = length;
        a.position = position;
        return a;
    }

    @Test
    public void savedNoteComesBackWithEveryField() {
        NotesDatabase db = DatabaseHolder.INSTANCE;
        // The category is saved first so it has an id before the note refers to it.
        NamedAttachment category = db.saveCategory(new NamedAttachment(null, "Work", "-16121", 0));
        assertNotNull(category.id);

        Note note = new Note();
        note.title = "Groceries";
        note.setContent("milk\nbread");
        note.createdTime = 1700000000000L;
        note.setCategory(category);
        note.pinned = true;
        note.pinnedTime = 1700000005000L;
        // The reminder is stored as a string of epoch millis and must come back as exactly the
        // same text.
        note.reminderTime = "1900000000000";
        note.repeatType = "every_week";
        note.checklist = true;
        note.fontStyle = "B:0:4";
        note.settingsJson = "{}";
        note.attachments.add(attachment("content://x/name_file/a.jpg", "a.jpg", 0, "image/jpeg", 1));
        note.attachments.add(attachment("content://x/name_file/b.m4a", "b.m4a", 3000, "audio/mp4", 2));
        db.saveNote(note, true);

        Note back = db.getNote(note.id);
        assertEquals(note, back);
        assertEquals("1900000000000", back.reminderTime);
        assertTrue(back.pinned);
        assertEquals("Work", back.getCategory().name);
        ArrayList<Attachment> saved = back.attachments;
        assertEquals(2, saved.size());
        // The second attachment comes back second, with its length and MIME type intact.
        assertEquals("b.m4a", saved.get(1).name);
        assertEquals(3000, saved.get(1).length);
        assertEquals("audio/mp4", saved.get(1).mimeType);
        // Each attachment carries the id that saveNote assigned to the note.
        assertEquals((long) note.id, saved.get(0).noteId);
    }

    @Test
    public void aSaveThatFailsMidwayEndsItsTransaction() {
        Note note = new Note();
        note.trashedTime = null;
        // With trashedTime null, saveNote throws partway through.
        assertThrows(NullPointerException.class, () -> DatabaseHolder.INSTANCE.saveNote(note, true));
        // If the failed save had left its transaction open, this would report true.
        assertFalse(DatabaseHolder.INSTANCE.openDatabase(true).inTransaction());
    }
}
