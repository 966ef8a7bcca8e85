package com.dalmelin.notepad.backup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.service.BackupImporter;

import java.io.File;

/**
 * What the local zip backup and restore tasks run with: the app context, the main thread for
 * results, and the importer that merges a restored database.
 */
public final class LocalBackupHelper {
    /** File name offered when the user picks where the zip goes. */
    public static final String backupFileName = "notepad_backup.zip";

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BackupImporter noteMerger;

    public LocalBackupHelper(BackupActivity activity) {
        // The application context, so running tasks do not hold on to the activity.
        this.context = activity.getApplicationContext();
        this.noteMerger = new BackupImporter(this.context);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteDir(File file) {
        // Null for a plain file or a folder that cannot be read; then only the entry itself is
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // Children go first because a folder is deleted only once empty; a failed delete is not
        // reported.
        file.delete();
    }
}
