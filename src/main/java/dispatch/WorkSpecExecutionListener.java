package dispatch;

import builder.ProductBuilder;

import androidx.work.Logger;

import manager.ExecutionListener;

import model.WorkId;

import java.util.concurrent.CountDownLatch;

/**
 * An {@link ExecutionListener} that counts down its latch once the work with the given id
 * has finished executing and records whether that work needs to be rescheduled.
 */
public final class WorkSpecExecutionListener implements ExecutionListener {

    static {
        Logger.tagWithPrefix("WorkSpecExecutionListener");
    }

    public boolean needsReschedule;
    public final WorkId workSpecId;
    public final ProductBuilder processor;
    public final CountDownLatch latch;

    public WorkSpecExecutionListener(WorkId workSpecId, ProductBuilder processor) {
        this.workSpecId = workSpecId;
        this.processor = processor;
        // Counts down once, releasing waiters when the matching work finishes.
        this.latch = new CountDownLatch(1);
        this.needsReschedule = false;
    }

    /**
     * Callbacks for other ids are ignored. Only the matching id removes the work, stores the flag
     * and releases waiters.
     */
    @Override
    public final void onExecuted(WorkId id, boolean needsReschedule) {
        if (!this.workSpecId.equals(id)) {
            Logger logger = Logger.get();
            logger.getClass();
            return;
        }
        processor.remove(id);
        // Written before countDown, so a thread returning from await sees this value.
        this.needsReschedule = needsReschedule;
        latch.countDown();
    }
}
