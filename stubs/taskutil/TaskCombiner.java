// Stand-in for Play services Tasks.whenAll; no job reaches it.
package taskutil;

public final class TaskCombiner {
    /**
     * Never completes; Tasks.whenAll completes after all inputs.
     */
    public static tasks.TaskResult whenAll(tasks.TaskResult... tasks) {
        return new tasks.TaskResult();
    }
}
