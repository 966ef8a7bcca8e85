// Stand-in for Play services TaskCompletionSource under its obfuscated name: app.tasks.CompletionSource, with d its trySetResult.
package R4;

public class j_2 extends app.tasks.CompletionSource {
    /** trySetResult: false when the task was already complete */
    public boolean d(Object value) {
        return task.finish(value, null);
    }
}
