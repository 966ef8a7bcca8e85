package app.work.tags;

import androidx.work.Logger;

import z7.g_2;

/**
 * Holds the shared default index; the static block runs once when the class is first loaded.
 */
public abstract class TrackerTags {
    public static final int DEFAULT_INDEX = 0;

    static {
        // Builds the prefixed log tag and fails if it is null
        g_2.d(Logger.tagWithPrefix("WorkConstraintsTracker"), "tagWithPrefix(\"WorkConstraintsTracker\")");
    }
}
