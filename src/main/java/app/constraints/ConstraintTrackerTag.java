/*
 * Exposes a constant flag of 0 and builds a Logger tag when the class loads.
 */
package app.constraints;

import androidx.work.Logger;

public abstract class ConstraintTrackerTag {
    public static final int flag = 0;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTracker");
    }
}
