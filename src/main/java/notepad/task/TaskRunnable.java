/*
 * One Runnable whose taskId selects a separate app job. Case 1 re-arms or fires note reminders,
 * case 2 sets the launcher badge count, and the default case clears it. Case 3 initialises ad and
 * constant objects, and cases 4 to 7 post theme, update, reload and refresh events on the default
 * EventBus. Case 8 resets the auto-backup error flags, case 9 hands a startup task to the billing
 * manager, and case 10 exits the process. Case 0 only reads a static field.
 */
package notepad.task;

import android.text.TextUtils;
import android.util.Log;

import app.ads.loader.AdDefaults;
import app.ads.nativead.NativeAds;
import app.billing.BillingManager;
import app.billing.StartupTask;
import app.constants.AppConstants;
import common.Prefs;
import org.greenrobot.eventbus.EventBus;
import app.reminder.ReminderScheduler;
import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;
import badge.BadgeException;
import badge.BadgeHelper;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.backup.BackupReceiver;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import app.util.TimeUtils;
import events.RefreshEvent;
import events.ReloadEvent;
import events.ThemeChangedEvent;
import events.UpdateEvent;
import executor.BackgroundExecutor;
import kotlin.Lazy;
import provider.BillingProvider;
import m5.ReminderPayload;
import app.reminder.ReminderTask;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable{

    public final int taskId;

    public TaskRunnable(int id){
        this.taskId=id;
    }

    // The unused static field reads below force initialization of their classes.
    @Override
    public void run() {
        switch (taskId){
            case 1: {
                int databaseMode = NotesDatabase.DEFAULT_MODE;

                // Selects notes that have an alarm, have not fired, and are neither archived nor
                // trashed; the result is cast to ArrayList<Note> without a check.
                for (Note note : (ArrayList<Note>) DatabaseHolder.instance.queryNotes(5, " WHERE note_alarm IS NOT NULL AND note_reminder_fired IS NOT 1 " +
                        "AND note_archived IS NOT 1 AND note_trashed IS NOT 1 ")) {
                    if (TextUtils.isEmpty(note.reminderTime)) {
                        continue; // no reminder set
                    }
                    try {
                        // A non-numeric reminderTime throws NumberFormatException, which the catch
                        // below handles, so one bad note does not stop the loop.
                        long when = Long.parseLong(note.reminderTime);
                        // Alarms still in the future are rescheduled. Past ones go to a ReminderTask
                        // on the background executor.
                        if (TimeUtils.isUpcoming(when)) {
                            ReminderScheduler.schedule(NotepadApplication.instance, note, when);
                        } else {
                            ReminderPayload callback = new ReminderPayload(29);
                            long noteId = note.id;
                            BackgroundExecutor.execute(new ReminderTask(callback, noteId, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 0: {
                int receiverState = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
            case 2: {
                try {
                    int databaseMode = NotesDatabase.DEFAULT_MODE;

                    // The badge is set to the number of notes that are neither archived nor
                    // trashed; a count of 0 leaves the badge as it is, because only the default
                    // case clears it.
                    int badge = DatabaseHolder.instance.queryNotes(5,
                            " WHERE note_archived IS NOT 1 AND note_trashed IS NOT 1").size();
                    if (badge > 0) {
                        try {
                            NotepadApplication context = NotepadApplication.instance;
                            try {
                                BadgeHelper.applyCount(context, badge);
                            } catch (BadgeException e) {
                                // The BadgeException is swallowed: isLoggable is called but
                                // nothing is logged.
                                Log.isLoggable("ShortcutBadger", 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 3:
                AdDefaults.DEFAULT_CONFIG.init();
                NativeAds.cache.init();
                AppConstants.RESULT_OK_MARKER.init();
                break;
            case 5:
                EventBus.getDefault().post(new UpdateEvent());
                break;
            case 4: {
                int settingsState = SettingActivity.DEFAULT_ZERO;
                EventBus.getDefault().post(new ThemeChangedEvent());
                break;
            }
            case 6:
                EventBus.getDefault().post(new ReloadEvent());
                break;
            case 7:
                EventBus.getDefault().post(new RefreshEvent());
                break;
            case 8: {
                int receiverState = BackupReceiver.NO_ACTION;
                // Both stored auto-backup error flags in the backup_helper preferences are reset
                // to false.
                Prefs.putBoolean("backup_helper", "auto_backup_auth_exception", false);
                Prefs.putBoolean("backup_helper", "auto_backup_storage_exception", false);
                break;
            }
            case 9: {
                Lazy sharedInstance = BillingManager.sharedInstance;
                // The manager used comes from BillingProvider; StartupTask is handed to
                // executeWhenConnected rather than run here.
                BillingManager billingManager = BillingProvider.getBillingManager();
                billingManager.executeWhenConnected(new StartupTask(billingManager, 0));
                break;
            }
            case 10: {
                int exitCode = -1;
                NotepadApplication context = NotepadApplication.instance;
                // Terminates the process with status -1, so the break after it is never reached.
                System.exit(exitCode);
                break;
            }
            default:
                // Any taskId outside 0 to 10 clears the badge by setting its count to 0.
                try {
                    NotepadApplication context = NotepadApplication.instance;
                    try {
                        BadgeHelper.applyCount(context,0);
                    } catch (BadgeException e) {
                        Log.isLoggable("ShortcutBadger", 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
