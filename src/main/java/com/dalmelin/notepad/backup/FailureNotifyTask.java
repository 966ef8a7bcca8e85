/*
 * Carries an exception to a SyncTask for display once the runnable is executed; every mode value
 * reaches the same showBackupError call, so the constructor's mode argument does not change
 * behavior.
 */
package com.dalmelin.notepad.backup;

import app.notes.SyncTask;

/**
 * Runnable that passes error to handler.showBackupError.
 */
public final class FailureNotifyTask implements Runnable
{
    public final SyncTask handler;
    public final Exception error;
    public final int mode;

    public FailureNotifyTask(SyncTask handler, Exception error, int mode)
    {
        this.mode = mode;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public final void run()
    {
        switch (this.mode)
        {
            case 0:
                handler.showBackupError(error);
                break;
            default:
                handler.showBackupError(error);
                break;
        }
    }
}
