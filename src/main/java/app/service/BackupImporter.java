/*
 * Provides a component factory and a component graph built around the held Context, and merges a
 * backup SQLite file into the live notes database. The import reads three tables in turn:
 * attachments, then categories, then notes. Each table is read into a list first and merged only
 * after its cursor is closed. Every row is matched by id against DatabaseHolder.instance: missing
 * rows are inserted and rows that differ overwrite the stored copy. Notes are written through
 * saveNote, which also re-arms reminders whose time is still ahead, and the backup's schema
 * version decides which optional columns are read.
 */
package app.service;

import app.startup2.BillingTask;

import app.attachments.Attachment;
import app.attachments.NamedAttachment;

import app.common.BoundFactory;
import app.common.CombinedFactory;

import app.component.BaseFactory;
import app.component.ComponentGraph;

import crash.CrashReporter;

import app.inject.ValueSource;

import app.link.LinkedFactory;

import app.messaging.InitializerFactory;

import app.policy.ConstantFactory;

import app.provider.CachingProvider;

import app.registry.RegistryFactory;

import app.reminder.ReminderScheduler;

import app.runtime.RuntimeFactory;

import app.schema.SchemaFactory;

import app.startup.ComponentArgs;
import app.startup.ComponentFactory;
import app.startup.ComponentProvider;
import app.startup.DefaultComponentFactory;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import app.util.TimeUtils;

import app.value.ValueFactory;

import app.worker.WorkerFactory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import com.dalmelin.notepad.model.Note;

import com.dalmelin.notepad.backup.BackupManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class BackupImporter implements ComponentProvider {
    /**
     * Used by createFactory, buildComponent and reminder scheduling; stays null when built through
     * the no-argument constructor, which makes buildComponent throw.
     */
    public Context context;

    public BackupImporter(Context context) {
        this.context = context;
    }

    @Override // app.startup.ComponentProvider
    public ComponentFactory createFactory(ComponentArgs componentArgs) {
        // Passes the current context, possibly null, straight to the factory; componentArgs is not
        // consulted.
        return new DefaultComponentFactory(this.context, 1);
    }

    /**
     * Wires factories into a ComponentGraph in dependency order: each graph field is assigned
     * before later lines read it back, so reordering these statements would hand null inputs to
     * the factories built after them.
     */
    public ComponentGraph buildComponent() {
        Context context = this.context;
        // Fails fast, with a message naming android.content.Context, rather than building a graph
        // around a null context.
        if (context == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(Context.class.getCanonicalName());
            sb.append(" must be set");
            throw new IllegalStateException(sb.toString());
        }
        ComponentGraph graph = new ComponentGraph();
        graph.baseProvider = CachingProvider.of(BaseFactory.INSTANCE);
        ValueFactory contextFactory = new ValueFactory((Object) context, 3);
        graph.contextFactory = contextFactory;
        LinkedFactory linkedFactory = new LinkedFactory(contextFactory, 1);
        graph.contextProvider = CachingProvider.of(new RegistryFactory(contextFactory, linkedFactory));
        ValueFactory graphContextFactory = graph.contextFactory;
        graph.schemaFactory = new SchemaFactory(graphContextFactory, 4);
        ValueSource derivedProvider = CachingProvider.of(new ValueFactory(graphContextFactory, 5));
        SchemaFactory schemaFactory = graph.schemaFactory;
        // This one store provider is passed to BoundFactory, CombinedFactory, WorkerFactory and
        // InitializerFactory, the last three in more than one argument slot.
        ValueSource storeProvider = CachingProvider.of(new BillingTask(2, schemaFactory, derivedProvider));
        graph.storeProvider = storeProvider;
        ConstantFactory constantFactory = new ConstantFactory(2);
        ValueFactory sharedContextFactory = graph.contextFactory;
        BoundFactory boundFactory = new BoundFactory(sharedContextFactory, storeProvider, constantFactory, 2);
        ValueSource baseProvider = graph.baseProvider;
        ValueSource contextProvider = graph.contextProvider;
        CombinedFactory combinedFactory = new CombinedFactory(baseProvider, contextProvider, boundFactory, storeProvider, storeProvider, 1);
        WorkerFactory workerFactory = new WorkerFactory(sharedContextFactory, contextProvider, storeProvider, boundFactory, baseProvider, storeProvider, storeProvider);
        InitializerFactory initializerFactory = new InitializerFactory(baseProvider, storeProvider, boundFactory, storeProvider);
        graph.mainProvider = CachingProvider.of(new RuntimeFactory(combinedFactory, workerFactory, initializerFactory, 13));
        return graph;
    }

    /**
     * Merges attachments, categories and notes from the backup database file into the
     * current database, then deletes the file.
     */
    public boolean importBackup() {
        // The backup path is a static field on BackupManager; with no file there, nothing is
        // opened and the method returns false.
        File file = new File(BackupManager.tempDbPath);
        if (file.exists()) {
            Cursor cursor = null;
            SQLiteDatabase openOrCreateDatabase = SQLiteDatabase.openOrCreateDatabase(file, (SQLiteDatabase.CursorFactory) null);
            // The schema version of the backup drives which optional columns each query selects.
            int version = openOrCreateDatabase.getVersion();
            ArrayList arrayList = new ArrayList();
            try {
                // Version 3 and later add attachment_content_position, which shifts note_id from
                // index 5 to index 6.
                String positionColumn = version >= 3 ? "attachment_content_position," : "";
                cursor = openOrCreateDatabase.rawQuery("SELECT attachment_id,attachment_uri,attachment_name,attachment_time_length,attachment_mime_type," + positionColumn + "note_id FROM table_attachments", null);
                if (cursor.moveToFirst()) {
                    do {
                        long id = cursor.getLong(0);
                        String uriString = cursor.getString(1);
                        // Empty or null URI strings become a null Uri rather than being parsed.
                        Uri uri = !TextUtils.isEmpty(uriString) ? Uri.parse(uriString) : null;
                        String name = cursor.getString(2);
                        long length = cursor.getLong(3);
                        String mimeType = cursor.getString(4);
                        // Backups without a position column get -1.
                        int contentPosition = -1;
                        int noteIdColumn = 5;
                        if (version >= 3) {
                            contentPosition = cursor.getInt(5);
                            noteIdColumn = 6;
                        }
                        arrayList.add(new Attachment(id, uri, name, length, mimeType, contentPosition, cursor.getLong(noteIdColumn)));
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                // A query failure is logged and reported, but the import continues with whatever
                // rows were read before it, possibly none.
                e.printStackTrace();
                CrashReporter.getInstance().report(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Attachment attachment = (Attachment) it.next();
                NotesDatabase notesDatabase = DatabaseHolder.instance;
                long attachmentId = attachment.attachmentId;
                // Looks up the live attachment with the same id; only the first match is compared.
                ArrayList attachments = notesDatabase.getAttachments(" WHERE attachment_id = " + attachmentId);
                Attachment attachment2 = !attachments.isEmpty() ? (Attachment) attachments.get(0) : null;
                // Absent locally: the backup attachment is inserted under its backup note id.
                if (attachment2 == null) {
                    long noteId = attachment.noteId;
                    SQLiteDatabase database = notesDatabase.openDatabase(true);
                    // openDatabase can yield null, in which case this attachment is skipped
                    // without notice.
                    if (database != null) {
                        NotesDatabase.insertAttachment(noteId, attachment, database);
                    }
                } else if (!attachment.equals(attachment2)) {
                    // Present but different: every field is copied from the backup onto the local
                    // object, which is then written back through insertAttachment; equal
                    // attachments are left untouched.
                    attachment2.attachmentId = attachment.attachmentId;
                    attachment2.setUri(attachment.uri);
                    attachment2.noteId = attachment.noteId;
                    attachment2.mimeType = attachment.mimeType;
                    attachment2.length = attachment.length;
                    attachment2.name = attachment.name;
                    attachment2.position = attachment.position;
                    SQLiteDatabase database = notesDatabase.openDatabase(true);
                    if (database != null) {
                        NotesDatabase.insertAttachment(attachment2.noteId, attachment2, database);
                    }
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Cursor rawQuery = null;
            try {
                // Categories are read the same way: a failed query is reported, and the merge runs
                // on the rows already collected.
                rawQuery = openOrCreateDatabase.rawQuery("SELECT category_id,category_color,category_name FROM table_categories", null);
                if (rawQuery.moveToFirst()) {
                    do {
                        NamedAttachment namedAttachment = new NamedAttachment();
                        namedAttachment.id = rawQuery.getLong(0);
                        namedAttachment.color = rawQuery.getString(1);
                        namedAttachment.name = rawQuery.getString(2);
                        arrayList2.add(namedAttachment);
                    } while (rawQuery.moveToNext());
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
                CrashReporter.getInstance().report(e);
            } finally {
                if (rawQuery != null) {
                    rawQuery.close();
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                NamedAttachment namedAttachment2 = (NamedAttachment) it2.next();
                NotesDatabase notesDatabase2 = DatabaseHolder.instance;
                // Matching is by category id; a missing category is saved from the backup as it
                // is.
                NamedAttachment category = notesDatabase2.getCategory(namedAttachment2.id);
                if (category == null) {
                    notesDatabase2.saveCategory(namedAttachment2);
                } else if (!namedAttachment2.equals(category)) {
                    category.id = namedAttachment2.id;
                    category.color = namedAttachment2.color;
                    // The name is taken through getDisplayName rather than the raw name field,
                    // unlike the id and the color.
                    category.name = namedAttachment2.getDisplayName();
                    notesDatabase2.saveCategory(category);
                }
            }
            openOrCreateDatabase.getVersion();
            ArrayList arrayList3 = new ArrayList();
            cursor = null;
            try {
                // Version 2 adds the two font columns and version 4 adds note_added_from_calendar,
                // so the category columns move along with them.
                int version2 = openOrCreateDatabase.getVersion();
                String calendarColumn = "";
                String fontColumns = version2 >= 2 ? "note_font_style,note_font_style_format," : "";
                if (version2 >= 4) {
                    calendarColumn = "note_added_from_calendar,";
                }
                // The LEFT JOIN keeps notes without a category; for those notes the category
                // columns come back null.
                cursor = openOrCreateDatabase.rawQuery("SELECT note_id,note_create_time,note_title,note_content,note_alarm,note_last_modification,note_archived,note_trashed,note_trashed_time,note_is_top,note_is_top_time,note_reminder_fired,note_repeat_rules,note_checklist,note_job_id," + fontColumns + calendarColumn + "category_id,category_name,category_color FROM table_notes LEFT JOIN table_categories USING( category_id) ", null);
                if (cursor.moveToFirst()) {
                    do {
                        Note note = new Note();
                        note.id = cursor.getLong(0);
                        note.createdTime = cursor.getLong(1);
                        String title = cursor.getString(2);
                        if (title == null) {
                            title = "";
                        }
                        note.title = title;
                        note.setContent(cursor.getString(3));
                        note.reminderTime = cursor.getString(4);
                        note.lastModification = cursor.getLong(5);
                        // Flag columns count as true only when the text is exactly "1"; null or
                        // any other value gives false.
                        note.archived = "1".equals(cursor.getString(6));
                        note.deleted = "1".equals(cursor.getString(7));
                        note.trashedTime = cursor.getLong(8);
                        note.pinned = "1".equals(cursor.getString(9));
                        note.pinnedTime = cursor.getLong(10);
                        note.reminderFired = cursor.getInt(11) == 1;
                        note.repeatType = cursor.getString(12);
                        note.checklist = "1".equals(cursor.getString(13));
                        note.jobId = cursor.getInt(14);
                        // Running index for the optional columns. Example: version 4 reads font
                        // style at 15, settings at 16, the calendar flag at 17 and category_id at
                        // 18; version 1 reads category_id at 15.
                        int column = 15;
                        if (version2 >= 2) {
                            note.fontStyle = cursor.getString(15);
                            note.settingsJson = cursor.getString(16);
                            column = 17;
                        }
                        if (version2 >= 4) {
                            note.addedFromCalendar = cursor.getInt(column) == 1;
                            column++;
                        }
                        long categoryId = cursor.getLong(column);
                        // A null category_id from the join reads as 0 through getLong, so 0 means
                        // no category; the name and color follow at the next two indexes.
                        if (categoryId != 0) {
                            note.setCategory(new NamedAttachment(Long.valueOf(categoryId), cursor.getString(column + 1), cursor.getString(column + 2), 0));
                        }
                        arrayList3.add(note);
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
                CrashReporter.getInstance().report(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                Note note2 = (Note) it3.next();
                // Notes are matched by id: missing ones are saved directly, differing ones are
                // saved as a copy made with the Note copy constructor, and equal ones are skipped.
                Note note3 = DatabaseHolder.instance.getNote(note2.id);
                if (note3 == null) {
                    saveNote(note2);
                } else if (!note2.equals(note3)) {
                    saveNote(new Note(note2));
                }
            }
            // The backup database is closed before its file is deleted.
            openOrCreateDatabase.close();
            try {
                // The result of delete is ignored, so once the file existed the method returns
                // true, even if some queries failed.
                file.delete();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }

    /**
     * Stores a note and, when its reminder time is still ahead according to TimeUtils.isUpcoming,
     * clears reminderFired before saving and schedules the reminder afterwards. reminderTime holds
     * a number as text; a non-numeric value makes Long.parseLong throw NumberFormatException,
     * which is not caught here or in importBackup. Example: a note with a past alarm keeps its
     * reminderFired value and is saved without scheduling.
     */
    public void saveNote(Note note) {
        String alarm = note.reminderTime;
        boolean hasUpcomingAlarm = alarm == null ? false : TimeUtils.isUpcoming(Long.parseLong(alarm));
        if (hasUpcomingAlarm) {
            note.reminderFired = Boolean.FALSE;
        }
        DatabaseHolder.instance.saveNote(note, false);
        // Scheduling happens only after the save, using the same alarm time parsed again.
        if (hasUpcomingAlarm && note.reminderTime != null) {
            ReminderScheduler.schedule(this.context, note, Long.parseLong(note.reminderTime));
        }
    }

    /**
     * Leaves context null, so buildComponent throws and createFactory passes null until context is
     * assigned.
     */
    public BackupImporter() {
    }
}
