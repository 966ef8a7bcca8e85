// Stand-in for Play services SuccessContinuation (renamed).
package tasks;

public interface SuccessStep {
    PendingTaskImpl updateCachedResult(Object result) throws Exception;
}
