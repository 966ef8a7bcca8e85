// Stand-in for Firebase Remote Config ConfigFetchHandler (renamed): fetches nothing.
package config;

import java.util.HashMap;
import tasks.PendingTask;

public class FetchHandler {
    public FetchMetadata metadata = new FetchMetadata();

    public Object fetch(PendingTask task, long minimumInterval, HashMap headers) {
        return task;
    }
}
