// Stand-in for Firebase Remote Config fetch handler internals; never fetches.
package fetch;

public class RealtimeFetcher {
    public Metadata metadata;
    public Object clock;
    public Object installations;
    public java.util.concurrent.ScheduledExecutorService executor;

    public boolean canFetch() {
        return false;
    }

    public void scheduleRetry() {
    }

    public static class Metadata {
        public BackoffInfo backoffInfo() {
            return new BackoffInfo();
        }
    }

    public static class BackoffInfo {
        public java.util.Date retryAfter = new java.util.Date(0L);
    }
}
