package tasks;

import android.app.NotificationManager;

import notify.NotificationBuilder;

/**
 * Posts a built notification under the given id (kind 2).
 */
public final class DispatchTask implements Runnable {
    public final NotificationManager manager;
    public final long id;
    public final NotificationBuilder builder;
    public final int kind;

    public DispatchTask(NotificationManager manager, long id, NotificationBuilder builder, int kind) {
        this.manager = manager;
        this.id = id;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The long id is cast to int for notify, so two ids that differ by 2^32 post under the
        // same notification.
        manager.notify((int) id, builder.build());
    }
}
