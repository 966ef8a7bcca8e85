// Stand-in for WorkManager's NetworkStateTracker (AAR internals; no job reaches the constraint trackers).
package app.constraints;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class NetworkStateTracker extends BaseConstraintTracker {
    public final ConnectivityManager connectivityManager;

    public NetworkStateTracker(Context context, app.messaging.WorkTaskExecutor taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
