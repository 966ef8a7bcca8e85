/*
 * Receives the outcome of a backup: success schedules the result display, logs analytics and
 * clears both auto-backup error flags, while failure lets the presenter handle the error and
 * reports it only when unhandled.
 */
package com.dalmelin.notepad.backup;

import analytics.Analytics;

import common.Prefs;
import crash.CrashReporter;

public final class BackupSuccessCallback implements R4.f_2, R4.e
{
    public final BackupErrorHandler presenter;

    public BackupSuccessCallback(BackupErrorHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void j(Object result)
    {
        String attachment = (String) result;

        // The mode 6 result task runs on the main thread one second later.
        presenter.activity.mainHandler.postDelayed(new BackupResultTask(presenter, 6), 1000L);
        Analytics.logEvent("BackupDataSucceed");
        Prefs.putBoolean("backup_helper", "auto_backup_auth_exception", false);
        Prefs.putBoolean("backup_helper", "auto_backup_storage_exception", false);
    }

    @Override
    public void onFailure(Exception e)
    {
        e.printStackTrace();
        if (presenter.handleError(e))
        {
            return;
        }

        CrashReporter.getInstance().report(e);
        e.getMessage();
    }
}
