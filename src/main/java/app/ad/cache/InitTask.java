/*
 * When started, passes the stored application and callback to the listener's init; all three
 * fields must be set before start runs.
 */
package app.ad.cache;

import app.messaging.NoteDetailSelectionListener;

import com.dalmelin.ad.strategy.AppOpenLoadCallback;

import tasks.Task;

import android.app.Application;

public final class InitTask extends Task {
    public Application application;
    public NoteDetailSelectionListener listener;
    public AppOpenLoadCallback callback;

    @Override
    public final void start() {
        this.listener.init(this.application, this.callback);
    }
}
