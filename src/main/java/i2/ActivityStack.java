package i2;

import java.util.ArrayList;

/**
 * The app's open activities, oldest first (kept by monitor.ActivityMonitor).
 */
public final class ActivityStack {
    /**
     * ActivityMonitor adds each activity once and removes it on destroy.
     */
    public static final ArrayList activities = new ArrayList();

    private ActivityStack() {
    }
}
