// Stand-in for Google Analytics for Firebase internals (app info component); no job reaches it.
package measurement;

public class AppInfo {
    public void checkOnWorker() {
    }

    public long triggerEligibility() {
        return 0L;
    }
}
