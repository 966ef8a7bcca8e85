// Stand-in for FCM's start-service callable (renamed): reports 403 (service not started).
package app.messaging;

import android.content.Context;
import android.content.Intent;
import java.util.concurrent.Callable;

public final class IntentCallable implements Callable<Object> {
    public IntentCallable(int kind, Context context, Intent intent) {
    }

    public Object call() {
        return 403;
    }
}
