package com.dalmelin.active.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Every job is treated as finished as soon as it starts.
 */
public class ActiveJobService extends JobService {

    /** {@inheritDoc} */
    @Override
    public final boolean onStartJob(final JobParameters params) {
        // Returning false reports no work left running, so the system releases the job at once.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean onStopJob(final JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

}
