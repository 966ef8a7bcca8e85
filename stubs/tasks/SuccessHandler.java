// Stand-in for Play services SuccessContinuation (renamed).
package tasks;

public interface SuccessHandler {
    PendingTask chain(Object result);
}
