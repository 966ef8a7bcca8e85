/*
 * Runs one Drive sync job against BackupManager's appDataFolder space. Mode 0 restores: it
 * downloads the newest "note.db" to the temp path, passes it to the importer, then fetches each
 * ".attachment" file missing from the local attachment folder. Any other mode backs up: it refuses
 * when there are no notes, uploads the database, uploads attachments Drive lacks, then deletes
 * every remaining remote file except the newest database copy. Failures surface as BackupException
 * code 4 (nothing on Drive) or 1 (no notes), as IOException, or as RuntimeException when the
 * import fails.
 */
package com.dalmelin.notepad.backup;

import android.text.TextUtils;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

public final class DriveTask implements Callable
{
    public final BackupManager manager;
    public final int mode;

    public DriveTask(BackupManager manager, int mode)
    {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final Object call()
            throws BackupException, IOException
    {
        BackupManager backup = this.manager;
        Object output;

        switch (mode)
        {
            case 0:
                Drive drive = backup.drive;
                FileList files = (FileList) drive.files().list().setSpaces("appDataFolder").setOrderBy("createdTime").execute();

                ArrayList<File> list = new ArrayList<>();
                if (files != null && files.getFiles() != null)
                {
                    list.addAll(files.getFiles());
                }
                for (File file : list)
                {
                    file.getName();
                    file.getId();
                }
                // An empty listing gives code 4; so does a listing that has files but no database,
                // checked below.
                if (list.isEmpty())
                {
                    throw new BackupException(4, "Not Found Files");
                }

                String id = "";
                // Ascending createdTime order means the last "note.db" seen wins, which is the
                // newest; copies created at t1 and then t2 leave id set to the t2 copy.
                for (File file : list)
                {
                    String name = file.getName();
                    int dbMode = NotesDatabase.DEFAULT_MODE;
                    if (name.equals("note.db"))
                    {
                        id = file.getId();
                    }
                }
                if (TextUtils.isEmpty(id))
                {
                    throw new BackupException(4, "Not Found DB File");
                }
                // The download goes to tempDbPath, not dbPath, so it never writes into the open
                // database file.
                FileOutputStream fileOutputStream = new FileOutputStream(BackupManager.tempDbPath);
                drive.files().get(id).executeMediaAndDownloadTo(fileOutputStream);
                fileOutputStream.close();

                // A false result from the importer aborts the restore before any attachment is
                // fetched.
                if (!backup.database.importBackup())
                {
                    throw new RuntimeException("Merge Note Failed");
                }

                java.io.File cacheAttachment = new java.io.File(backup.context.getFilesDir(), "attachment");
                if (!cacheAttachment.exists())
                {
                    cacheAttachment.mkdirs();
                }
                java.io.File[] localFiles = null;
                // When the folder is not a directory, localFiles stays null and no remote
                // attachment counts as already present.
                if (cacheAttachment.isDirectory())
                {
                    localFiles = cacheAttachment.listFiles();
                }

                // download attachments that are not present locally yet
                outer: for (File driveFile : list)
                {
                    driveFile.getName();
                    String driveName = driveFile.getName();
                    int dbMode = NotesDatabase.DEFAULT_MODE;
                    if (driveName.equals("note.db") || !driveFile.getName().endsWith(".attachment"))
                    {
                        continue;
                    }
                    if (localFiles != null)
                        for (java.io.File localFile : localFiles)
                            if (driveFile.getName().equals(localFile.getName() + ".attachment"))
                            {
                                continue outer;
                            }

                    // ".attachment" is 11 characters long, so a remote "photo.jpg.attachment"
                    // becomes the local file "photo.jpg".
                    java.io.File localFile = new java.io.File(cacheAttachment, driveFile.getName().substring(0, driveFile.getName().length() - 11));
                    fileOutputStream = new FileOutputStream(localFile);
                    // A failed attachment download is swallowed so the rest still restore. Its
                    // partial local file is removed so a later run downloads it again.
                    try
                    {
                        drive.files().get(driveFile.getId()).executeMediaAndDownloadTo(fileOutputStream);
                    }
                    catch (Exception ignore)
                    {
                        fileOutputStream.close();
                        localFile.delete();
                    }
                    fileOutputStream.close();
                }

                output = null;

                break;
            default:
                int dbMode = NotesDatabase.DEFAULT_MODE;
                // A backup with zero notes is refused with code 1, so an empty database is not
                // uploaded.
                if (DatabaseHolder.database.queryNotes(5, "").size() <= 0)
                {
                    throw new BackupException(1, "No Note");
                }
                // The upload happens before the listing, so the listing below already contains
                // this copy as its newest "note.db".
                String uuid = backup.uploadFile(new java.io.File(BackupManager.dbPath), "note.db");
                Drive driveClient = backup.drive;
                FileList fileList = (FileList) driveClient.files().list().setSpaces("appDataFolder").setOrderBy("createdTime").execute();
                ArrayList<File> remoteFiles = new ArrayList<>();
                if (fileList != null && fileList.getFiles() != null)
                {
                    remoteFiles.addAll(fileList.getFiles());
                }

                // upload local attachments missing on Drive; matched ones are kept out of the cleanup below
                java.io.File attachment = new java.io.File(backup.context.getFilesDir(), "attachment");
                if (attachment.exists() && attachment.isDirectory())
                {
                    java.io.File[] attachments = attachment.listFiles();
                    if (attachments != null)
                    {
                        for (java.io.File localAttachment : attachments)
                        {
                            boolean found = false;
                            // A matched remote file is removed from remoteFiles so the cleanup
                            // loop keeps it; the break right after the remove stops iterating the
                            // list that was just changed.
                            for (File driveAttachment : remoteFiles)
                            {
                                if (!driveAttachment.getName().equals(localAttachment.getName() + ".attachment"))
                                {
                                    continue;
                                }
                                remoteFiles.remove(driveAttachment);
                                found = true;
                                break;
                            }
                            // Local attachments with no remote counterpart are uploaded, and
                            // because they are not in remoteFiles the cleanup cannot delete them.
                            if (!found)
                            {
                                backup.uploadFile(localAttachment, localAttachment.getName() + ".attachment");
                            }
                        }
                    }
                }

                // keep only the newest database copy and delete every other remaining file
                File latest = null;
                // Everything left is deleted except the last "note.db": each database copy seen
                // deletes the one before it, so copies A, B, C in creation order delete A, then B,
                // and keep C. Remote attachments with no local file are deleted too, and a failed
                // delete is printed and skipped.
                for (File file : remoteFiles)
                {
                    String name = file.getName();
                    int currentMode = NotesDatabase.DEFAULT_MODE;
                    if (name.equals("note.db"))
                    {
                        if (latest != null)
                        {
                            try
                            {
                                latest.getId();
                                driveClient.files().delete(latest.getId()).execute();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        latest = file;
                        continue;
                    }

                    try
                    {
                        file.getName();
                        file.getId();
                        driveClient.files().delete(file.getId()).execute();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Returns the Drive id of the database just uploaded, or null when no file existed
                // at dbPath.
                output = uuid;
                break;
        }

        return output;
    }
}
