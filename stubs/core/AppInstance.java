// Stand-in for FirebaseApp (renamed): one instance with empty options, no components.
package core;

public class AppInstance {
    private static final AppInstance instance = new AppInstance();
    public final Options options = new Options();

    public static AppInstance getInstance() {
        return instance;
    }

    public Object get(Class<?> type) {
        return null;
    }

    /**
     * Never throws. FirebaseApp throws IllegalStateException once the app is deleted.
     */
    public void ensureActive() {
    }

    public static final class Options {
        public String projectId;
    }
}
