/*
 * Holds the work manager core, a timer and its own builder instance. Its one operation updates a
 * work spec by id in the manager's database and then asks the manager's schedulers to schedule
 * again with the manager's configuration and database.
 */
package dispatch;

import androidx.work.impl.WorkDatabase;

import builder.ProductBuilder;

import androidx.work.Logger;

import manager.Schedulers;
import manager.WorkManagerCore;

import timer.WorkTimer;

public final class WorkManagerDispatcher {
    public static final int INITIAL_ID = 0;

    static {
        Logger.tagWithPrefix("WrkMgrGcmDispatcher");
    }

    public final WorkManagerCore workManager;

    public final ProductBuilder lock;
    public final WorkTimer scheduler;

    public WorkManagerDispatcher(WorkManagerCore workManager,
                                 WorkTimer scheduler) {

        this.lock = new ProductBuilder();

        this.workManager = workManager;
        this.scheduler = scheduler;
    }

    public final void resetWorkSpec(String workSpecId) {
        WorkDatabase workDatabase = workManager.workDatabase;
        workDatabase.c();
        try {
            workDatabase.t().k(-1L, workSpecId);
            Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
            workDatabase.o();
        } finally {
            // Runs whether or not the update or the scheduling in the try block throws.
            workDatabase.k();
        }
        Logger.get().getClass();
    }
}
