// Stand-in for OkHttp TaskLogger internals; logs nothing.
package tasklog;

public final class ViewAnimUtil {
    public static void logTask(jobs.Job job, jobs.JobQueue queue, String message) {
    }

    /**
     * Always ms here; OkHttp picks µs, ms or s.
     */
    public static String formatDuration(long nanos) {
        return nanos / 1000000L + " ms";
    }
}
