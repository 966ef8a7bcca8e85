package app.work.tags;

import L0.m_2;

import z7.g_2;

/**
 * Holds the shared default index; the static block runs once when the class is first loaded.
 */
public abstract class TrackerTags {
    public static final int DEFAULT_INDEX = 0;

    static {
        // Builds the prefixed log tag and fails if it is null
        g_2.d(m_2.b("WorkConstraintsTracker"), "tagWithPrefix(\"WorkConstraintsTracker\")");
    }
}
