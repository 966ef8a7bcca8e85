/*
 * Holds what backup and restore jobs share: a Drive client, the app context, an importer for
 * restored databases, a cached thread pool, and the local database paths fixed once at class load.
 * uploadFile puts one local file into Drive's hidden per-app appDataFolder space and returns the
 * new Drive file's id, or null when the local file does not exist.
 */
package com.dalmelin.notepad.backup;

import android.content.ContextWrapper;

import com.dalmelin.notepad.NotepadApplication;
import com.google.api.client.http.FileContent;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.service.BackupImporter;
import app.storage.NotesDatabase;

public final class BackupManager
{
    /**
     * Absolute path of the live note database; backups upload this file under the Drive name
     * "note.db".
     */
    public static final String dbPath;
    /**
     * Download target for a restored database, kept apart from dbPath so a download does not write
     * over the open database file.
     */
    public static final String tempDbPath;
    /**
     * A cached pool creates threads on demand and reuses idle ones, so no fixed limit bounds how
     * many backup jobs run at once.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final ContextWrapper context;
    public final Drive drive;
    public final BackupImporter database;

    static
    {
        int defaultMode = NotesDatabase.DEFAULT_MODE;
        // Both paths lie in the app's databases folder, beside the open note database.
        dbPath = NotepadApplication.instance.getDatabasePath("note.db").getPath();
        tempDbPath = NotepadApplication.instance.getDatabasePath("temp_note_db").getPath();
    }

    /**
     * Root URL of the Drive service: the system property "notepad.drive.rootUrl" (e.g. a local
     * Drive stand-in at http://127.0.0.1:port/), else Google's own.
     */
    public static String rootUrl()
    {
        return System.getProperty("notepad.drive.rootUrl", Drive.DEFAULT_ROOT_URL);
    }

    public BackupManager(ContextWrapper contextCompat, Drive drive)
    {
        this.context = contextCompat;
        this.drive = drive;
        this.database = new BackupImporter(contextCompat);
    }

    public final String uploadFile(File src, String name)
            throws IOException
    {
        if (!src.exists()) return null;

        src.getPath();
        ArrayList<String> sorts = new ArrayList<>();
        sorts.add("appDataFolder");
        // The appDataFolder parent keeps the file in the app-private Drive space that DriveTask
        // lists ordered by createdTime, so the time stamped here decides where this upload falls
        // in that order.
        com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File().setParents(sorts).setCreatedTime(new DateTime(System.currentTimeMillis())).setName(name);

        FileContent content = new FileContent(null, src);
        com.google.api.services.drive.model.File file = (com.google.api.services.drive.model.File) this.drive.files().create(metadata, content).execute();
        if (file == null) {
            // A null response is turned into an IOException, so callers get either a real id or an
            // exception for an existing file.
            throw new IOException("Null result when requesting file creation.");
        }
        return file.getId();
    }
}
