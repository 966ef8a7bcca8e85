// Stand-in for a library serial executor that the app-open loader keeps as a lock (nothing runs on it).
package executor;

public final class SerialExecutor {
}
