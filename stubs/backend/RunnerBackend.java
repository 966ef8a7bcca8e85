// Stand-in for OkHttp TaskRunner backend internals; no job reaches it.
package backend;

public class RunnerBackend {
    public java.util.concurrent.Executor executor;
}
