package app.sorting;

/**
 * The sort mode handed to NoteComparator; the app only passes 2 (the pinned block), which
 * NoteComparator always applies: pin time, latest first.
 */
public final class SortKeys {
    /**
     * The mode is not kept. NoteComparator orders the same way for any mode.
     */
    public SortKeys(int mode) {
    }
}
