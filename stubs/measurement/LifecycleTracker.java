// Stand-in for Google Analytics for Firebase internals (lifecycle tracker); no job reaches it.
package measurement;

public class LifecycleTracker {
    public Object host;
    public boolean inBackground;
    public SessionTimer sessionTimer;

    public void checkOnWorker() {
    }

    public EventLogger zzj() {
        return new EventLogger();
    }

    public SessionStore prefs() {
        return null;
    }

    public ServiceHelper serviceHelper() {
        return null;
    }
}
