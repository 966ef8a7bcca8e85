/*
 * Runs one home-screen follow-up action against the HomeActivity it holds, chosen by the integer
 * code given at construction. Each run call reads that activity's fields and then does one of four
 * things: touches the UI directly, hands work to BackgroundExecutor, starts a coroutine, or posts
 * an event on the default EventBus. Code 3 and every unmatched code perform the same category
 * reload, differing only in the code passed to ListUpdater.
 */
package app.home.handlers;

import analytics.Analytics;

import app.notedetail.listeners.ActionRunnable;
import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;
import app.update.UpdateCallback;

import common.Prefs;
import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import events.FilterEvent;

import executor.BackgroundExecutor;

import feedback.DisappointmentDialog;

import android.content.Intent;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;

import java.util.ArrayList;

public final class HomeActionRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 6 have their own branches, and any other value takes
     * the default category reload.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeActionRunnable(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            case 0:
                homeActivity.educationTip.showTip(homeActivity.bottomBar, homeActivity.getString(R.string.tip_long_press_to_select_item));
                return;
            case 1: {
                // The flag is read before it is cleared, so the background task gets the value set
                // before this run while the activity's own copy goes back to false for later
                // checks.
                boolean exceptionFlag = homeActivity.autoBackupExceptionFlag;
                BackgroundExecutor.execute(new ActionRunnable(homeActivity, exceptionFlag, 2));
                homeActivity.autoBackupExceptionFlag = false;
                return;
            }
            case 2: {
                Intent launchIntent = HomeActivity.launchIntent;
                UpdateCallback updateCallback = new UpdateCallback(homeActivity, null);
                // The update check runs as a coroutine on the main thread.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, updateCallback);
                return;
            }
            case 3: {
                Intent launchIntent = HomeActivity.launchIntent;
                int categorySortInt = NotesDatabase.DEFAULT_MODE;
                // The category query runs on whichever thread calls run; only the list refresh is
                // moved onto the UI thread.
                ArrayList categories = DatabaseHolder.INSTANCE.getCategories();
                homeActivity.runOnUiThread(new ListUpdater(homeActivity, categories, 0));
                return;
            }
            case 4: {
                Intent launchIntent = HomeActivity.launchIntent;
                // Skips the dialog when the activity is finishing or destroyed; in that case the
                // preference and analytics event below are not written either.
                if (homeActivity.isFinishing() || homeActivity.isDestroyed()) {
                    return;
                }
                DisappointmentDialog disappointmentDialog = new DisappointmentDialog(homeActivity, 0);
                disappointmentDialog.show();
                // Records in the note_home preference group that the questionnaire has been shown.
                Prefs.putBoolean("note_home", "home_disappointment_questionnaire_showed", true);
                Analytics.logEvent("DisappointmentDialogShow");
                return;
            }
            case 5: {
                Intent launchIntent = HomeActivity.launchIntent;
                homeActivity.getClass();
                // FilterEvent carries an icon and a code: this branch sends code 7 with the
                // switch-up icon, and the next branch sends code 3 with the sync icon.
                EventBus.getDefault().post(new FilterEvent(homeActivity.getDrawable(R.drawable.ic_swichup), 7));
                return;
            }
            case 6: {
                Intent launchIntent = HomeActivity.launchIntent;
                homeActivity.getClass();
                EventBus.getDefault().post(new FilterEvent(homeActivity.getDrawable(R.drawable.ic_sync), 3));
                return;
            }
            default: {
                Intent launchIntent = HomeActivity.launchIntent;
                homeActivity.getClass();
                int categorySortInt = NotesDatabase.DEFAULT_MODE;
                ArrayList categories = DatabaseHolder.INSTANCE.getCategories();
                homeActivity.runOnUiThread(new ListUpdater(homeActivity, categories, 1));
                return;
            }
        }
    }
}
