/*
 * Stores notes, categories and note attachments in three SQLite tables, and maps their rows to and
 * from the Note, NamedAttachment and Attachment objects. Reads go through queryNotes and
 * getAttachments, which append a caller-built SQL fragment to a fixed SELECT, and then fill in
 * objects by column position. Every read and write first gets its handle from openDatabase.
 * saveNote writes a note and its attachment rows in one transaction, and deletes the rows and
 * files of attachments that were dropped since the note was loaded. Schema creation and the
 * step-by-step upgrades live in onCreate and onUpgrade.
 */
package app.storage;

import app.util.SqlEscapeKt;
import app.attachments.Attachment;
import app.attachments.NamedAttachment;
import files.AttachmentFilesKt;
import app.sorting.SortKeys;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.net.Uri;
import android.text.TextUtils;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;

public final class NotesDatabase extends SQLiteOpenHelper {
    public static final int DEFAULT_MODE = 0;
    /**
     * Highest schema version handled by onUpgrade, whose last step runs when the stored version is
     * below 4.
     */
    public static final int DATABASE_VERSION = 4;
    public static final int version = DATABASE_VERSION;
    public static final int flags = DEFAULT_MODE;

    /**
     * The version given here is compared by SQLiteOpenHelper with the stored one; a higher value
     * makes it call onUpgrade before the first use.
     */
    public NotesDatabase(Context context, String path, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, path, cursorFactory, version);
    }

    /**
     * Static and given the handle, so saveNote can run it inside its own transaction. A null
     * attachmentId leaves the column out, so SQLite assigns a new autoincrement id. A null uri
     * leaves attachment_uri NULL, and getAttachments skips such rows when reading.
     */
    public static void insertAttachment(long noteId, Attachment attachment, SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        if (attachment.attachmentId != null) {
            contentValues.put("attachment_id", attachment.attachmentId);
        }
        contentValues.put("note_id", noteId);
        Uri uri = attachment.uri;
        if (uri != null) {
            contentValues.put("attachment_uri", uri.toString());
        }
        contentValues.put("attachment_mime_type", attachment.mimeType);
        contentValues.put("attachment_name", attachment.name);
        contentValues.put("attachment_time_length", Long.valueOf(attachment.length));
        contentValues.put("attachment_content_position", Integer.valueOf(attachment.position));
        // With CONFLICT_REPLACE an attachment that already has an id overwrites
        // its row instead of failing on the primary key.
        db.insertWithOnConflict("table_attachments", "attachment_id", contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Removes the note row, then every attachment row with that note_id, then the file of each
     * attachment in the note's in-memory list. Nothing is done when openDatabase returns null.
     */
    public final void deleteNote(Note note) {
        SQLiteDatabase openDatabase = openDatabase(true);
        if (openDatabase != null) {
            openDatabase.delete("table_notes", "note_id = ?", new String[]{note.id.toString()});
            openDatabase.delete("table_attachments", "note_id = ?", new String[]{note.id.toString()});
            ArrayList<Attachment> arrayList = note.attachments;
            // Files are taken from note.attachments, not from the deleted rows, so attachments
            // already dropped from the list keep their files.
            for (Attachment attachment : arrayList) {
                AttachmentFilesKt.deleteFile(NotepadApplication.instance, attachment.uri);
            }
            arrayList.size();
        }
    }

    /**
     * whereCondition is appended right after the table name, so it must start with a space, as in
     * " WHERE note_id = 7", or be empty to read all rows.
     */
    public final ArrayList getAttachments(String whereCondition) {
        ArrayList arrayList = new ArrayList();
        String query = "SELECT attachment_id,attachment_uri,attachment_name,attachment_time_length,attachment_mime_type,attachment_content_position,note_id FROM table_attachments" + whereCondition;
        Cursor cursor = null;
        try {
            SQLiteDatabase openDatabase = openDatabase(false);
            cursor = openDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    long attachmentId = cursor.getLong(0);
                    String string = cursor.getString(1);
                    // Rows with a NULL or empty URI are left out, so the list can be shorter than
                    // the number of rows that match.
                    if (!TextUtils.isEmpty(string)) {
                        String name = cursor.getString(2);
                        // The length column is read as an int and then widened to long.
                        long length = cursor.getInt(3);
                        String mimeType = cursor.getString(4);
                        int position = cursor.getInt(5);
                        long noteId = cursor.getLong(6);
                        Uri parse = Uri.parse(string);
                        arrayList.add(new Attachment(attachmentId, parse, name, length, mimeType, position, noteId));
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Each category carries the number of its notes that are neither trashed nor archived. Because
     * of the LEFT JOIN, a category with no such note still shows up, with count 0, since
     * COUNT(note_id) skips the NULL from the join.
     */
    public final ArrayList getCategories() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            SQLiteDatabase openDatabase = openDatabase(false);
            // "IS NOT 1" also lets through notes whose flag is NULL, not only those stored as 0.
            cursor = openDatabase.rawQuery("SELECT category_id,category_name,category_color, COUNT(note_id) count FROM table_categories LEFT JOIN ( SELECT note_id, category_id FROM table_notes WHERE note_trashed IS NOT 1 AND note_archived IS NOT 1) USING( category_id)  GROUP BY category_id,category_name,category_color ORDER BY category_id", null);
            if (cursor.moveToFirst()) {
                do {
                    long categoryId = cursor.getLong(0);
                    String string = cursor.getString(1);
                    String string2 = cursor.getString(2);
                    arrayList.add(new NamedAttachment(Long.valueOf(categoryId), string, string2, cursor.getInt(3)));
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns null when no row has that id. The note count is always set to 0 here, unlike in
     * getCategories.
     */
    public final NamedAttachment getCategory(Long categoryId) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT category_id,category_name,category_color FROM table_categories WHERE category_id = ");
        sb.append(categoryId);
        NamedAttachment category = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase openDatabase = openDatabase(false);
            cursor = openDatabase.rawQuery(sb.toString(), null);
            if (cursor.moveToFirst()) {
                category = new NamedAttachment(Long.valueOf(cursor.getLong(0)), cursor.getString(1), cursor.getString(2), 0);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return category;
    }

    /**
     * getReadableDatabase hands back a writable handle when it can, so for writable requests only
     * the read-only case has to be rejected, which throws SQLiteReadOnlyDatabaseException. An
     * IllegalStateException from opening gives null rather than an exception.
     */
    public final SQLiteDatabase openDatabase(boolean writable) {
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            if (!writable) {
                return readableDatabase;
            }
            if (readableDatabase.isReadOnly()) {
                throw new SQLiteReadOnlyDatabaseException("Required writable database, obtained read-only");
            }
            return readableDatabase;
        } catch (IllegalStateException unused) {
            return null;
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_notes(note_id INTEGER PRIMARY KEY AUTOINCREMENT,note_create_time INTEGER,note_title TEXT,note_content TEXT,note_alarm INTEGER DEFAULT null,note_last_modification INTEGER,note_archived INTEGER,note_trashed INTEGER,note_trashed_time INTEGER DEFAULT 0,note_is_top INTEGER DEFAULT 0,note_is_top_time INTEGER DEFAULT 0,note_reminder_fired INTEGER,note_repeat_rules TEXT,note_font_style TEXT DEFAULT '',note_font_style_format TEXT DEFAULT '',note_checklist INTEGER,note_job_id INTEGER DEFAULT 0,note_added_from_calendar INTEGER DEFAULT 0,category_id INTEGER DEFAULT null)");
        db.execSQL("CREATE TABLE table_categories(category_id INTEGER PRIMARY KEY AUTOINCREMENT,category_name TEXT,category_color TEXT)");
        db.execSQL("CREATE TABLE table_attachments(attachment_id INTEGER PRIMARY KEY AUTOINCREMENT,attachment_uri TEXT,attachment_name TEXT,attachment_time_length INTEGER,attachment_mime_type TEXT,attachment_content_position INTEGER DEFAULT -1,note_id INTEGER)");
        ContentValues contentValues = new ContentValues();
        contentValues.put("category_name", NotepadApplication.instance.getString(R.string.category_default_name_blue));
        contentValues.put("category_color", "-16121");
        db.insert("table_categories", null, contentValues);
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("category_name", NotepadApplication.instance.getString(R.string.category_default_name_red));
        contentValues2.put("category_color", "-14575885");
        db.insert("table_categories", null, contentValues2);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE table_notes ADD note_font_style TEXT default '';");
            db.execSQL("ALTER TABLE table_notes ADD note_font_style_format TEXT default '';");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE table_attachments ADD attachment_content_position INTEGER default -1;");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE table_notes ADD note_added_from_calendar INTEGER default 0;");
        }
    }

    public final Note getNote(long noteId) {
        // The sort order does not matter for a single id; the first row is returned, or null if
        // none matches.
        ArrayList queryNotes = queryNotes(5, " WHERE note_id = " + noteId);
        if (!queryNotes.isEmpty()) {
            return (Note) queryNotes.get(0);
        }
        return null;
    }

    /**
     * Sort orders 1 to 6 pick newest/oldest modified, title+content A–Z/Z–A ignoring case, and
     * newest/oldest created. whereCondition is inserted between the join and ORDER BY, so it must
     * begin with a space and a WHERE clause or be empty.
     */
    public final ArrayList queryNotes(int sortOrder, String whereCondition) {
        String orderColumn;
        String orderDirection;
        ArrayList arrayList = new ArrayList();
        if (sortOrder == 1) {
            orderColumn = "note_last_modification";
            orderDirection = " DESC ";
        } else if (sortOrder == 2) {
            orderColumn = "note_last_modification";
            orderDirection = " ASC ";
        } else if (sortOrder == 3) {
            orderColumn = "note_title||note_content COLLATE NOCASE";
            orderDirection = " ASC ";
        } else if (sortOrder == 4) {
            orderColumn = "note_title||note_content COLLATE NOCASE";
            orderDirection = " DESC ";
        } else if (sortOrder == 5) {
            orderColumn = "note_create_time";
            orderDirection = " DESC ";
        } else if (sortOrder == 6) {
            orderColumn = "note_create_time";
            orderDirection = " ASC ";
        } else {
            orderColumn = "";
            orderDirection = "";
        }
        StringBuilder sb = new StringBuilder();
        // The cursor reads below use column positions, so the order of this select list must stay
        // in step with the indexes 0 to 20.
        sb.append("SELECT note_id,note_create_time,note_title,note_content,note_alarm,note_last_modification,note_archived,note_trashed,note_trashed_time,note_is_top,note_is_top_time,note_reminder_fired,note_repeat_rules,note_checklist,note_font_style,note_font_style_format,note_job_id,note_added_from_calendar,category_id,category_name,category_color FROM table_notes LEFT JOIN table_categories USING( category_id) ");
        sb.append(whereCondition);
        sb.append(" ORDER BY ");
        sb.append(orderColumn);
        sb.append(orderDirection);
        String query = sb.toString();
        Cursor cursor = null;
        try {
            SQLiteDatabase openDatabase = openDatabase(false);
            cursor = openDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Note note = new Note();
                    // Each note gets its attachments from a separate getAttachments query, one per
                    // row read.
                    note.id = Long.valueOf(cursor.getLong(0));
                    note.createdTime = Long.valueOf(cursor.getLong(1));
                    String string = cursor.getString(2);
                    if (string == null) {
                        string = "";
                    }
                    note.title = string;
                    note.setContent(cursor.getString(3));
                    note.reminderTime = cursor.getString(4);
                    note.lastModification = Long.valueOf(cursor.getLong(5));
                    // Flags written as Java Booleans are stored by ContentValues as 1 or 0, so a
                    // getString result of "1" means true and NULL reads as false.
                    note.archived = "1".equals(cursor.getString(6));
                    note.deleted = "1".equals(cursor.getString(7));
                    note.trashedTime = Long.valueOf(cursor.getLong(8));
                    note.pinned = "1".equals(cursor.getString(9));
                    note.pinnedTime = Long.valueOf(cursor.getLong(10));
                    note.reminderFired = cursor.getInt(11) == 1;
                    note.repeatType = cursor.getString(12);
                    note.checklist = "1".equals(cursor.getString(13));
                    note.fontStyle = cursor.getString(14);
                    note.settingsJson = cursor.getString(15);
                    note.jobId = cursor.getInt(16);
                    note.addedFromCalendar = cursor.getInt(17) == 1;
                    // A NULL category_id reads as 0, which is taken as no category; only a nonzero
                    // id builds a NamedAttachment from the joined name and color.
                    long categoryId = cursor.getLong(18);
                    if (categoryId != 0) {
                        note.setCategory(new NamedAttachment(Long.valueOf(categoryId), cursor.getString(19), cursor.getString(20), 0));
                    }
                    note.attachments = getAttachments(" WHERE note_id = " + note.id);
                    arrayList.add(note);
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        // Pinned notes are moved to the front of the list
        Iterator it = arrayList.iterator();
        // Pinned notes are pulled out in their query order, then sorted with NoteComparator built
        // from SortKeys(2). For example, query order A, P1, B, P2 with P1 and P2 pinned gives P1
        // and P2 in comparator order, followed by A, B.
        ArrayList pinnedNotes = new ArrayList();
        while (it.hasNext()) {
            Note note = (Note) it.next();
            if (note.pinned) {
                it.remove();
                pinnedNotes.add(note);
            }
        }
        SortKeys sortKeys = new SortKeys(2);
        NoteComparator noteComparator = new NoteComparator(sortKeys);
        // Sorting is skipped for zero or one pinned note, since neither can be out of order.
        if (pinnedNotes.size() > 1) {
            Collections.sort(pinnedNotes, noteComparator);
        }
        arrayList.addAll(0, pinnedNotes);
        return arrayList;
    }

    /**
     * Leaves out trashed and archived notes, so it lists the same notes that getCategories counts
     * for that category.
     */
    public final ArrayList getNotesByCategory(Long categoryId, int sortOrder) {
        return queryNotes(sortOrder, " WHERE category_id = " + categoryId + " AND note_trashed IS NOT 1  AND note_archived IS NOT 1 ");
    }

    public final ArrayList searchNotes(int sortOrder, String text) {
        // Single quotes are doubled so the search text stays inside the quoted LIKE pattern. For
        // example, Bob's becomes Bob''s and matches a title containing Bob's.
        String escaped = SqlEscapeKt.replace(text, "'", "''");
        ArrayList queryNotes = queryNotes(sortOrder, " WHERE (note_title LIKE '%" + escaped + "%'  OR note_content LIKE '%" + escaped + "%' )");
        Iterator it = queryNotes.iterator();
        ArrayList archivedNotes = new ArrayList();
        ArrayList trashedNotes = new ArrayList();
        // Archived and trashed matches go after the others, trashed last
        while (it.hasNext()) {
            Note note = (Note) it.next();
            // deleted is tested first, so a note that is both trashed and archived goes to the
            // trashed group.
            if (note.deleted) {
                it.remove();
                trashedNotes.add(note);
            } else if (note.archived) {
                it.remove();
                archivedNotes.add(note);
            }
        }
        // Notes in neither group keep their sorted order, with pinned ones first, and each group
        // keeps its own order.
        queryNotes.addAll(archivedNotes);
        queryNotes.addAll(trashedNotes);
        return queryNotes;
    }

    /**
     * With no id a new row is inserted. With an id, CONFLICT_REPLACE overwrites that category's
     * row. The returned object carries the row id given back by the insert, and its count is 0.
     */
    public final NamedAttachment saveCategory(NamedAttachment namedAttachment) {
        ContentValues contentValues = new ContentValues();
        if (namedAttachment.id != null) {
            contentValues.put("category_id", namedAttachment.id);
        }
        contentValues.put("category_name", namedAttachment.getName());
        contentValues.put("category_color", namedAttachment.color);
        SQLiteDatabase openDatabase = openDatabase(true);
        return new NamedAttachment(Long.valueOf(openDatabase.insertWithOnConflict("table_categories", "category_id", contentValues, SQLiteDatabase.CONFLICT_REPLACE)), namedAttachment.getName(), namedAttachment.color, 0);
    }

    public final void saveNote(Note note, boolean updateModificationTime) {
        Long lastModification;
        // getContent is read before the transaction begins; every database write below is
        // committed only if setTransactionSuccessful is reached, and endTransaction in finally
        // rolls back otherwise.
        SQLiteDatabase openDatabase = openDatabase(true);
        String content = note.getContent();
        openDatabase.beginTransaction();
        ContentValues contentValues = new ContentValues();
        try {
            if (note.id != null) {
                contentValues.put("note_id", note.id);
            }
            // A note saved for the first time without a creation time gets the current time in
            // milliseconds.
            if (note.createdTime == null) {
                contentValues.put("note_create_time", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
            } else {
                contentValues.put("note_create_time", note.createdTime);
            }
            contentValues.put("note_title", note.getTitle());
            contentValues.put("note_content", content);
            // When the modification time is not to be updated, the note's own value is kept and
            // the current time is used only when it has none.
            if (updateModificationTime) {
                lastModification = Long.valueOf(Calendar.getInstance().getTimeInMillis());
            } else {
                lastModification = note.lastModification;
                if (lastModification == null) {
                    lastModification = Long.valueOf(Calendar.getInstance().getTimeInMillis());
                }
            }
            contentValues.put("note_last_modification", lastModification);
            contentValues.put("note_archived", note.archived);
            contentValues.put("note_trashed", note.deleted);
            Long trashedTime = note.trashedTime;
            // getClass() throws on null, so trashedTime, pinned and addedFromCalendar must be set
            // before saving.
            trashedTime.getClass();
            contentValues.put("note_trashed_time", trashedTime);
            Boolean isTop = note.pinned;
            isTop.getClass();
            contentValues.put("note_is_top", isTop);
            contentValues.put("note_is_top_time", note.pinnedTime);
            contentValues.put("note_alarm", note.reminderTime);
            contentValues.put("note_reminder_fired", note.isReminderFired());
            contentValues.put("note_job_id", Integer.valueOf(note.jobId));
            // A note with no category stores NULL, which queryNotes reads back as 0 and so as no
            // category.
            contentValues.put("category_id", note.getCategory() != null ? note.getCategory().id : null);
            note.isChecklist();
            contentValues.put("note_checklist", note.isChecklist());
            contentValues.put("note_repeat_rules", note.repeatType);
            contentValues.put("note_font_style", note.fontStyle);
            contentValues.put("note_font_style_format", note.settingsJson);
            Boolean addedFromCalendar = note.addedFromCalendar;
            addedFromCalendar.getClass();
            contentValues.put("note_added_from_calendar", addedFromCalendar);
            // With CONFLICT_REPLACE and a note_id present the existing row is
            // replaced, otherwise a new row is inserted, and the returned row id becomes the note's id
            // in both cases.
            note.id = Long.valueOf(openDatabase.insertWithOnConflict("table_notes", "note_id", contentValues, SQLiteDatabase.CONFLICT_REPLACE));
            ArrayList attachmentsList = note.attachments;
            // Each attachment is written under the note id just returned, so new attachments of a
            // new note are linked to the new row.
            ArrayList savedAttachments = new ArrayList(attachmentsList);
            for (Attachment attachment : (ArrayList<Attachment>) savedAttachments) {
                Number id = note.id;
                long longValue = id.longValue();
                insertAttachment(longValue, attachment, openDatabase);
            }
            // Attachments still present in the note are not deleted
            ArrayList removedAttachments = note.originalAttachments;
            Iterator it = removedAttachments.iterator();
            while (it.hasNext()) {
                Attachment removed = (Attachment) it.next();
                boolean found = false;
                for (Attachment saved : (ArrayList<Attachment>) savedAttachments) {
                    if (removed.noteId == saved.noteId && removed.uriPath.equals(saved.uriPath)) {
                        found = true;
                    }
                }
                if (found) {
                    it.remove();
                }
            }
            Iterator it2 = removedAttachments.iterator();
            while (it2.hasNext()) {
                Attachment removed = (Attachment) it2.next();
                // Each dropped attachment loses its row by attachment_id and its file. The file is
                // deleted inside the transaction, so it is gone even if the commit later fails.
                openDatabase.delete("table_attachments", "attachment_id = ?", new String[]{removed.attachmentId.toString()});
                AttachmentFilesKt.deleteFile(NotepadApplication.instance, removed.uri);
            }
            openDatabase.setTransactionSuccessful();
        } finally {
            openDatabase.endTransaction();
        }
        // After the transaction ends, the note takes the modification time that was written, so
        // the caller's object matches the stored row.
        note.lastModification = contentValues.getAsLong("note_last_modification");
    }
}
