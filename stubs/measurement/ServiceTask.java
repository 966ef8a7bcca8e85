// Stand-in for Google Analytics for Firebase internals (service task); no job reaches it.
package measurement;

public class ServiceTask implements Runnable {
    public ServiceTask(ServiceClient client, AppContext context, int kind) {
    }

    @Override
    public void run() {
    }
}
