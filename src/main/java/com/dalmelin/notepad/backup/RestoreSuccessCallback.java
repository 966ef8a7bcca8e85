/*
 * Receives the outcome of a cloud restore: success carries no value and schedules BackupFinishTask
 * mode 4 on the activity's main handler after one second, then logs analytics. Failures that the
 * presenter does not handle are printed and sent to the crash reporter.
 */
package com.dalmelin.notepad.backup;

import analytics.Analytics;

import crash.CrashReporter;

import app.ad.splash.ProductRequest;

import java.util.Objects;

public final class RestoreSuccessCallback implements R4.f_2, R4.e
{
    public final ProductRequest presenter;

    public RestoreSuccessCallback(ProductRequest presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void j(Object result)
    {
        Objects.toString((Void) result);
        ((BackupActivity) presenter.activity).mainHandler.postDelayed(new BackupFinishTask(presenter, 4), 1000L);
        Analytics.logEvent("RestoreDataSucceed");
    }

    @Override
    public void onFailure(Exception e)
    {
        e.getMessage();

        if (presenter.handleError(e)) {
            return;
        }

        e.printStackTrace();
        CrashReporter.getInstance().report(e);
    }
}
