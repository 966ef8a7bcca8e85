// Stand-in for a library shared scheduler (renamed): type only.
package scheduling;

public final class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();
}
