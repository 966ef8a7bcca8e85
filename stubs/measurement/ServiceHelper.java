// Stand-in for Google Analytics for Firebase internals (service helper); no job reaches it.
package measurement;

public class ServiceHelper {
    public Object host;

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }
}
