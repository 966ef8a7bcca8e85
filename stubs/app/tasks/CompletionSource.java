// Stand-in for Play services TaskCompletionSource (renamed; R4.j_2 is its obfuscated name).
package app.tasks;

import tasks.PendingTask;

public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
