// Stand-in for Google Analytics for Firebase internals (service client); no job reaches it.
package measurement;

public class ServiceClient {
    public boolean isRemoteService() {
        return false;
    }

    public ServiceClient peer() {
        return this;
    }

    public int serviceVersion() {
        return 0;
    }

    public AppContext createContext(boolean flag) {
        return new AppContext();
    }

    public void enqueue(Runnable task) {
    }
}
