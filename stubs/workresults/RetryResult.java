// Stand-in for ListenableWorker.Result.Retry (renamed).
package workresults;

public final class RetryResult {
}
