/*
 * Runnable that runs one of five jobs, chosen by taskId, on the target it was given, casting
 * target to the type that job expects. Job 0 reloads the billing service, 1 refreshes the toggle
 * provider, 2 updates every note widget, and 3 starts an automatic backup at most once a day by
 * requesting Drive authorization. Any other id deletes notes that have stayed in the trash more
 * than 30 days, if auto-clean is enabled. The caller must pair each id with the matching target
 * type, or the cast throws ClassCastException.
 */
package app.tasks;

import R4.k;
import R4.r_2;

import android.content.Context;

import analytics.Analytics;
import app.callback.TaskListener;
import app.core.ObjectHolder;
import common.Prefs;
import sorting.SortSettings;
import app.module.BackupCallback;
import app.module.BackupModule;
import app.module.SettingsModule;
import app.notes.tasks.NoteUpdateTask;
import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import com.dalmelin.iab.api.IABService;
import com.dalmelin.iab.strategy.IABStrategy;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.backup.BackupManager;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.toggle.ToggleProvider;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.G_2;
import com.google.android.gms.internal.auth_api.zbz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import m4.p_2;

public final class NotepadTask implements Runnable {
    public final int taskId;
    public final Object target;

    public NotepadTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                IABService iABService = ((IABStrategy) target).iabService;
                // A null service is skipped, so there is nothing to reload.
                if (iABService != null) {
                    iABService.reload();
                }
                break;
            }
            case 1: {
                ToggleProvider.refresh((ToggleProvider) target);
                break;
            }
            case 2: {
                NoteWidget.updateAllWidgets(((NotepadApplication) ((ObjectHolder) target).value).getApplicationContext());
                break;
            }
            case 3: {
                BackupModule backupModule = (BackupModule) target;
                // While a backup is marked in progress the job returns at once, so overlapping
                // runs do not request authorization twice.
                if (!backupModule.backupInProgress) {
                    // A missing value reads as 0, so the first check always passes: now minus 0
                    // far exceeds 86,400,000 ms.
                    long lastBackupTime = Prefs.getLong("ApplicationAutoBackUp", "lastAutoBackupTime", 0L);
                    // at most one automatic backup per day
                    if (System.currentTimeMillis() - lastBackupTime >= 86400000L) {

                        Context context = backupModule.application;
                        String backupPath = BackupManager.dbPath;
                        // The user's auto-backup switch lives in a separate preferences file and
                        // reads as off when it was never set.
                        if (context.getSharedPreferences("file_backup_data", Context.MODE_PRIVATE).getBoolean("PREF_KEY_AUTO_BACKUP_FLAG", false)) {

                            // Set before the asynchronous request so that a run arriving while it
                            // is pending sees the flag and stops.
                            backupModule.backupInProgress = true;
                            List<Scope> asList = Arrays.asList(new Scope[]{new Scope(1,
                                    "https://www.googleapis.com/auth/drive.appdata"),
                                    new Scope(1, "https://www.googleapis.com/auth/drive.file")});
                            // Both Drive scopes are always present, so this precondition always
                            // holds here.
                            G_2.a("requestedScopes cannot be null or empty", asList != null && !asList.isEmpty());
                            AuthorizationRequest authorizationRequest = new AuthorizationRequest(asList, null, false, false, null, null, null, false, null, false);
                            NotepadApplication noteApplication = backupModule.application;
                            G_2.i(noteApplication);
                            p_2 options = new p_2();
                            R4.i_2 task = new zbz(noteApplication, options).authorize(authorizationRequest);

                            BackupCallback backupCallback = new BackupCallback(backupModule, 0);
                            r_2 taskImpl = (r_2) task;
                            taskImpl.getClass();
                            // Listeners are attached to the task returned by authorize();
                            // BackupCallback receives the backup module, and a TaskListener is
                            // added through c().
                            taskImpl.e(k.a, backupCallback);
                            taskImpl.c(new TaskListener(19));
                        }
                    }
                }
                break;
            }
            default: {
                ObjectHolder source = (ObjectHolder) target;
                source.getClass();
                // Auto-clean reads as off when the setting was never stored, so nothing is deleted
                // by default.
                if (Prefs.getBoolean("note_settings_preferences", "settings_auto_clean_trash", false)) {
                    Analytics.logEvent("AutoCleanInvoke");
                    int mode = NotesDatabase.DEFAULT_MODE;
                    // Only rows with note_trashed = 1 are fetched, in the order given by the
                    // user's sort setting.
                    ArrayList list = DatabaseHolder.instance.queryNotes(SortSettings.getSortType(((SettingsModule) source.value).application), " WHERE note_trashed = 1");
                    list.size();
                    ArrayList expired = new ArrayList();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Note note = (Note) iterator.next();
                        // notes that have been in the trash for more than 30 days
                        if (note.deleted && note.trashedTime > 0 && System.currentTimeMillis() - note.trashedTime > 2592000000L) {
                            expired.add(note);
                        }
                    }
                    // NoteUpdateTask is created and run only when at least one note has expired,
                    // and it receives all of them in one batch.
                    if (!expired.isEmpty()) {
                        expired.size();
                        NoteUpdateTask noteUpdateTask = new NoteUpdateTask(1, expired);
                        noteUpdateTask.value = false;
                        noteUpdateTask.runTask();
                    }
                }
                break;
            }
        }
    }
}
