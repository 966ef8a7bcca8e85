package com.dalmelin.notepad.backup;

import r8.h;

/**
 * Runnable that passes error to handler.w.
 */
public final class FailureNotifyTask implements Runnable
{
    public final h handler;
    public final Exception error;
    public final int mode;

    public FailureNotifyTask(h handler, Exception error, int mode)
    {
        this.mode = mode;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public final void run()
    {
        // Both branches call handler.w(error), so the mode has no effect on the outcome.
        switch (this.mode)
        {
            case 0:
                handler.w(error);
                break;
            default:
                handler.w(error);
                break;
        }
    }
}
