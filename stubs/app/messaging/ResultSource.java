// Stand-in for a library callable that feeds a task completion source (renamed).
package app.messaging;

public interface ResultSource {
    Object compute() throws Exception;
}
