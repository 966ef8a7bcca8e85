// Stand-in for a Google Analytics for Firebase log job (renamed): logs nothing.
package measurementtasks;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public LogEventTask(Object client, String appId, String name, Bundle params) {
    }

    public void run() {
    }
}
