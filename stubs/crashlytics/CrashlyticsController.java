// Stand-in for Crashlytics CrashlyticsController (renamed): its worker queue runs nothing.
package crashlytics;

public class CrashlyticsController {
    public final Worker worker = new Worker();

    public static final class Worker {
        public final Queue queue = new Queue();
    }

    public static final class Queue {
        public tasks.Task submit(Object task) {
            return null;
        }
    }
}
