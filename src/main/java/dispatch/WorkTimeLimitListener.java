/*
 * Reacts to a time-limit event by stopping, through the work manager core, the work named by the
 * token given at construction, whatever id the event carries.
 */
package dispatch;

import androidx.work.Logger;

import manager.WorkManagerCore;
import manager.WorkToken;

import model.WorkId;

import timer.TimeLimitListener;


/**
 * A {@link TimeLimitListener} that stops the work once its time limit has been exceeded.
 */
public final class WorkTimeLimitListener implements TimeLimitListener {

    static {
        Logger.tagWithPrefix("WrkTimeLimitExceededLstnr");
    }

    public final WorkManagerCore processor;
    public final WorkToken workSpecId;

    public WorkTimeLimitListener(WorkManagerCore processor, WorkToken workSpecId) {
        this.processor = processor;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void onTimeLimitExceeded(WorkId workSpecId) {
        Logger logger = Logger.get();
        logger.getClass();
        // Uses the stored token, not the workSpecId parameter, which shadows the field of the same
        // name.
        processor.stopWork(this.workSpecId);
    }
}
