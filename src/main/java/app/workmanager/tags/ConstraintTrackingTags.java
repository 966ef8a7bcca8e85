/*
 * Class loading builds a WorkManager log tag and only checks that it is non-null; FLAG_NONE is
 * fixed at 0.
 */
package app.workmanager.tags;

import androidx.work.Logger;

import checks.ArgumentChecksKt;

public abstract class ConstraintTrackingTags {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        ArgumentChecksKt.requireNonNullValue(Logger.tagWithPrefix("ConstraintTrkngWrkr"), "tagWithPrefix(\"ConstraintTrkngWrkr\")");
    }
}
