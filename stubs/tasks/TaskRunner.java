// Stand-in for a Play services task runner (renamed): its completion signal, which does nothing.
package tasks;

public class TaskRunner {
    public final Completion completion = new Completion();

    public static final class Completion {
        public void finish() {
        }
    }
}
