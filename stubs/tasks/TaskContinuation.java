// Stand-in for Play services Continuation (renamed).
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
