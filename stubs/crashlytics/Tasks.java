// Stand-in for Crashlytics Utils.awaitEvenIfOnMainThread (renamed).
package crashlytics;

public final class Tasks {
    /**
     * Returns null at once. Crashlytics blocks until the task finishes and returns its result.
     */
    public static Object await(tasks.Task task) throws Exception {
        return null;
    }
}
