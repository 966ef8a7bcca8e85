/*
 * Receives start and stop events, each carrying the affected Activity.
 */
package lifecycle;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
