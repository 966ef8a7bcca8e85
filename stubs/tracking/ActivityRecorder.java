// Stand-in for the analytics SDK's screen recorder (obfuscated name): records nothing.
package tracking;

import android.app.Activity;

public final class ActivityRecorder {
    private static final ActivityRecorder INSTANCE = new ActivityRecorder();

    public static ActivityRecorder getInstance() {
        return INSTANCE;
    }

    public static void record(Activity activity) {
    }
}
