package app.workmanager.tags;

import app.logging.LogTags;

import app.util.ArgumentChecksKt;

public abstract class ConstraintTrackingTags {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        // Only the call's side effect matters here; the tag value itself is discarded.
        ArgumentChecksKt.requireNonNullValue(LogTags.tagWithPrefix("ConstraintTrkngWrkr"), "tagWithPrefix(\"ConstraintTrkngWrkr\")");
    }
}
