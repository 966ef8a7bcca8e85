package app.sorting;

/**
 * Selects the order of NoteComparator: 1 last modification newest first, 3/4 title and content
 * A-Z/Z-A, 5/6 creation newest/oldest first; 2 (the pinned block) pin time, latest first.
 */
public final class SortKeys {
    public final int mode;

    public SortKeys(int mode) {
        this.mode = mode;
    }
}
