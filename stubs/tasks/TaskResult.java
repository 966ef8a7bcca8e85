// Stand-in for Play services Task; no job reaches it.
package tasks;

public class TaskResult {
    /**
     * Returns this; Task.continueWith returns a new task.
     */
    public TaskResult continueWith(java.util.concurrent.Executor executor, Object continuation) {
        return this;
    }

    public void whenDone(java.util.concurrent.Executor executor, Object listener) {
    }
}
